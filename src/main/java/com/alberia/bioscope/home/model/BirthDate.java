/*
 * Gson model for a date object sent as date text, a timezone name and a timezone type; the date
 * text is kept unparsed.
 */
package com.alberia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BirthDate {

    @SerializedName("date")
    private String date;
    @SerializedName("timezone")
    private String timezone;
    /**
     * Read from the snake_case key timezone_type, unlike FormattedDate, which reads timezoneType.
     */
    @SerializedName("timezone_type")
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
