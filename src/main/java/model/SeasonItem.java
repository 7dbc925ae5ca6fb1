/*
 * Immutable pair of a season's label and its episode count for the season list. The label is
 * stored as given, not built from a number.
 */
package model;

/**
 * One season in the series screen's season list: its label ("Season 2") and the number of its
 * episodes, 0 when not known.
 */
public class SeasonItem {

    private final String name;
    private final int episodeCount;

    public SeasonItem(String name, int episodeCount) {
        this.name = name;
        this.episodeCount = episodeCount;
    }

    public String getName() {
        return name;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }
}
