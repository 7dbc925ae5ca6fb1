/*
 * Holds five playback settings for one session, all set through the constructor; only mediaActive
 * can change afterwards, through its setter, and the activity flag has no getter, so it shows only
 * in toString.
 */
package com.alberia.bioscope.playback;

public class PlaybackProperty {
    private boolean isActive;
    private int heartBeat;
    private int mediaActive;
    private String contentLanguage;
    private String sessionId;

    public PlaybackProperty(boolean isActive, int heartBeat, int mediaActive, String contentLanguage, String sessionId) {
        this.isActive = isActive;
        this.heartBeat = heartBeat;
        this.mediaActive = mediaActive;
        this.contentLanguage = contentLanguage;
        this.sessionId = sessionId;
    }

    public String getContentLanguage() {
        return contentLanguage;
    }


    public int getHeartBeat() {
        return heartBeat;
    }

    public int getMediaActive() {
        return mediaActive;
    }

    public String getSessionId() {
        return sessionId;
    }



    public void setMediaActive(int mediaActive) {
        this.mediaActive = mediaActive;
    }

    /**
     * Builds a one-line debug string of all five fields and quotes the two strings, so a null
     * language or session id prints as 'null'.
     */
    @Override
    public String toString() {
        return "ZenocxProperty{" +
                "isZenocx=" + isActive +
                ", heartBeat=" + heartBeat +
                ", mediaActive=" + mediaActive +
                ", contentLanguage='" + contentLanguage + '\'' +
                ", zenocxSessionId='" + sessionId + '\'' +
                '}';
    }
}
