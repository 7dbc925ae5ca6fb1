// Stand-in for ExoPlayer 2's IMA extension (com.google.android.exoplayer2.ext.ima.ImaAdsLoader),
// which is not served to this build. The IMA SDK is not present either, so this loader holds its
// ad tag and has no SDK ads loader: no ad is ever requested.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.source.ads.AdsLoader;

/**
 * AdsLoader using the IMA SDK.
 */
public final class ImaAdsLoader implements AdsLoader {

    private final Uri adTagUri;

    public ImaAdsLoader(Context context, Uri adTagUri) {
        // The context is ignored here; ExoPlayer's loader uses it to set up the IMA SDK.
        this.adTagUri = adTagUri;
        Log.i("ImaAdsLoader", "created for ad tag " + adTagUri + " (no IMA SDK: no ads are requested)");
    }

    /**
     * Returns the underlying IMA SDK ads loader, or null: without the IMA SDK there is none.
     */
    public com.google.ads.interactivemedia.v3.api.AdsLoader getAdsLoader() {
        return null;
    }

    public Uri getAdTagUri() {
        return adTagUri;
    }
}
