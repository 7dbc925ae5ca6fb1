/*
 * Gson model of one scheduled event in a programme guide: its id, name, language, a text field,
 * the service it airs on, its start time and its duration. All seven values are kept as raw
 * strings exactly as received, so any parsing of the time or duration happens in the caller. Each
 * value stays null if its key is missing.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventProgramGuideSchedule {
    @Expose
    @SerializedName("eventDuration")
    private String eventDuration;

    @Expose
    @SerializedName("eventId")
    private String eventId;

    @Expose
    @SerializedName("eventLang")
    private String eventLang;

    @Expose
    @SerializedName("eventName")
    private String eventName;

    /**
     * The field name starts with a single lowercase letter, which gives the accessors the names
     * getSText and setSText. Renaming those accessors would not affect Gson, because only the
     * field and its annotation matter.
     */
    @Expose
    @SerializedName("sText")
    private String sText;

    @Expose
    @SerializedName("serviceName")
    private String serviceName;

    @Expose
    @SerializedName("startTime")
    private String startTime;

    public String getEventDuration() {
        return eventDuration;
    }

    public void setEventDuration(String eventDuration) {
        this.eventDuration = eventDuration;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventLang() {
        return eventLang;
    }

    public void setEventLang(String eventLang) {
        this.eventLang = eventLang;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getSText() {
        return sText;
    }

    public void setSText(String sText) {
        this.sText = sText;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
