/*
 * Describes a program with an id, season and year values, and nested Synopsis and Title objects,
 * all read from snake_case JSON keys such as "max_season". Every field is final and nullable, and
 * the no-argument constructor yields an instance with all six fields null. Equality and hashing
 * compare all six fields, recursing into Synopsis and Title, which define their own value
 * equality.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Program {

    @SerializedName("id")
    private final String id;

    @SerializedName("max_season")
    private final Integer maxSeason;

    @SerializedName("recent_release_year")
    private final Integer recentReleaseYear;

    @SerializedName("release_year")
    private final Integer releaseYear;

    @SerializedName("synopsis")
    private final Synopsis synopsis;

    @SerializedName("title")
    private final Title title;

    public Program() {
        // 63 sets bits 1 through 32, one per parameter, so the mask constructor replaces all six
        // arguments with null and the nulls passed here are never used.
        this(null, null, null, null, null, null, 63, null);
    }

    public Program(String id, Integer maxSeason, Integer recentReleaseYear, Integer releaseYear, Synopsis synopsis, Title title) {
        this.id = id;
        this.maxSeason = maxSeason;
        this.recentReleaseYear = recentReleaseYear;
        this.releaseYear = releaseYear;
        this.synopsis = synopsis;
        this.title = title;
    }

    // Bits set in mask select the default value for the matching argument.
    public Program(String id, Integer maxSeason, Integer recentReleaseYear, Integer releaseYear, Synopsis synopsis, Title title, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 (bits 1 and 2) sets id and maxSeason to null and keeps both years,
        // synopsis and title from the arguments.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : maxSeason, (mask & 4) != 0 ? null : recentReleaseYear, (mask & 8) != 0 ? null : releaseYear, (mask & 16) != 0 ? null : synopsis, (mask & 32) != 0 ? null : title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Program)) {
            return false;
        }
        Program program = (Program) obj;
        // Fields are compared in declaration order, and the first mismatch returns false; null
        // matches only null.
        if (!Intrinsics.areEqual(this.id, program.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxSeason, program.maxSeason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentReleaseYear, program.recentReleaseYear)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.releaseYear, program.releaseYear)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.synopsis, program.synopsis)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, program.title);
    }

    /**
     * Returns null when the JSON had no max_season, so callers must check the value before
     * unboxing it.
     */
    public final Integer getMaxSeason() {
        return this.maxSeason;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Each step multiplies the running hash by 31 and then adds the next field, with null
        // fields adding 0. A Program with every field null hashes to 0.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        Integer maxSeason = this.maxSeason;
        int hashCode2 = (hashCode + (maxSeason == null ? 0 : maxSeason.hashCode())) * 31;
        Integer recentReleaseYear = this.recentReleaseYear;
        int hashCode3 = (hashCode2 + (recentReleaseYear == null ? 0 : recentReleaseYear.hashCode())) * 31;
        Integer releaseYear = this.releaseYear;
        int hashCode4 = (hashCode3 + (releaseYear == null ? 0 : releaseYear.hashCode())) * 31;
        Synopsis synopsis = this.synopsis;
        int hashCode5 = (hashCode4 + (synopsis == null ? 0 : synopsis.hashCode())) * 31;
        Title title = this.title;
        return hashCode5 + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        String id = this.id;
        Integer maxSeason = this.maxSeason;
        Integer recentReleaseYear = this.recentReleaseYear;
        Integer releaseYear = this.releaseYear;
        Synopsis synopsis = this.synopsis;
        Title title = this.title;
        return "Program(id=" + id + ", maxSeason=" + maxSeason + ", recentReleaseYear=" + recentReleaseYear + ", releaseYear=" + releaseYear + ", synopsis=" + synopsis + ", title=" + title + ")";
    }
}
