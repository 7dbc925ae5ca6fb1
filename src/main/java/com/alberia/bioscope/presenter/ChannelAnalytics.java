/*
 * Contract for loading a channel by slug and sending a Zenocx event.
 */
package com.alberia.bioscope.presenter;

public interface ChannelAnalytics {
     void loadChannel(String slug);
     void sendZenocxEvent(String eventName, String eventCode, String bitRate, String bongoId, String contentLanguage);

}
