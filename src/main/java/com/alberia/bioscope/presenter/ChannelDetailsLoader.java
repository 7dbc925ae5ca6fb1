/*
 * Fetches channel details for a slug and reports through ChannelLoadCallback.
 */
package com.alberia.bioscope.presenter;

public interface ChannelDetailsLoader {
    void getChannelDetails(ChannelLoadCallback callback,String slug);
}
