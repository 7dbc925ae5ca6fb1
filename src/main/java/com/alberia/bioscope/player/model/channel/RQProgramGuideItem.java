/*
 * A pair of strings, the event id and the service name, under the same Gson key names that
 * EventProgramGuideSchedule uses. The values of one event can therefore be copied across field for
 * field, and both start as null.
 */
package com.alberia.bioscope.player.model.channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RQProgramGuideItem {
    @Expose
    @SerializedName("eventId")
    private String eventId;

    @Expose
    @SerializedName("serviceName")
    private String serviceName;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }


}
