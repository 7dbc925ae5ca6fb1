/*
 * Gson model for a date object with date text, a timezone name and a timezone type; the text is
 * kept unparsed.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FormattedDate {

    @SerializedName("date")
    private String date;
    @SerializedName("timezone")
    private String timezone;
    /**
     * Read from the camelCase key timezoneType, whereas BirthDate reads timezone_type, so the two
     * classes do not fit the same JSON shape.
     */
    @SerializedName("timezoneType")
    private Integer timezoneType;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Integer getTimezoneType() {
        return timezoneType;
    }

    public void setTimezoneType(Integer timezoneType) {
        this.timezoneType = timezoneType;
    }

}
