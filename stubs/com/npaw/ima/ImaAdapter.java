// Stand-in for NPAW Youbora's IMA adapter (com.npaw.ima.ImaAdapter), which is not served to this
// build. Holds the IMA ads loader it is given; with no IMA SDK no ad event ever occurs.
package com.npaw.ima;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

/**
 * Youbora ads adapter for the Google IMA SDK.
 */
public class ImaAdapter extends PlayerAdapter<AdsLoader> {

    public ImaAdapter(AdsLoader adsLoader) {
        super(adsLoader);
    }
}
