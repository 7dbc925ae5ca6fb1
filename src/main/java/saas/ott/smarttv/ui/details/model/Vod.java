/*
 * Gson model of a VOD part, read through getters only; the category and activeEncode objects are
 * parsed from the same JSON object.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The on-demand part of a content: its encode, running time, series and season, and the skip-intro
 * and next-episode marks in seconds. The marks are boxed, so a missing one stays null.
 */
public class Vod implements Serializable {

    @SerializedName("id")
    private String id;

    /**
     * A Float keeps a missing duration as null; unboxing it into a float would throw a
     * NullPointerException.
     */
    @SerializedName("duration")
    private Float duration;

    @SerializedName("seriesId")
    private String seriesId;

    /**
     * Boxed like the marks, so an item without a season reads as null rather than 0.
     */
    @SerializedName("season")
    private Integer season;

    @SerializedName("category")
    private VodCategory category;

    /**
     * Intro start and end are separate keys, so one can be present while the other is null.
     */
    @SerializedName("skipIntroStart")
    private Integer skipIntroStart;

    @SerializedName("skipIntroEnd")
    private Integer skipIntroEnd;

    /**
     * A null mark, not zero, means the response gave no next-episode time.
     */
    @SerializedName("nextShowTime")
    private Integer nextShowTime;

    @SerializedName("activeEncode")
    private ActiveEncode activeEncode;

    public String getId() {
        return id;
    }

    /**
     * Running time in seconds.
     */
    public Float getDuration() {
        return duration;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public Integer getSeason() {
        return season;
    }

    public VodCategory getCategory() {
        return category;
    }

    public Integer getSkipIntroStart() {
        return skipIntroStart;
    }

    public Integer getSkipIntroEnd() {
        return skipIntroEnd;
    }

    public Integer getNextShowTime() {
        return nextShowTime;
    }

    public ActiveEncode getActiveEncode() {
        return activeEncode;
    }
}
