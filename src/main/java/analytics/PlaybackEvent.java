/*
 * A plain holder for one playback event. The name is fixed when the event is built, while content
 * type, duration, position and progress can be changed through setters. Nothing here computes
 * progress from duration and position, so callers supply all three.
 */
package analytics;

/**
 * One playback event for analytics: its name ("start"), the content type ("vod" or "live"), the
 * duration and position in seconds and the progress in percent.
 */
public class PlaybackEvent {

    private final String name;
    private String contentType;
    private long duration;
    private long position;
    private double progress;

    public PlaybackEvent(String name, String contentType, long duration, long position, double progress) {
        this.name = name;
        this.contentType = contentType;
        this.duration = duration;
        this.position = position;
        this.progress = progress;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        // Prints every field in order, strings quoted and numbers bare, e.g.
        // PlaybackEvent{name='start', contentType='vod', duration=600, position=150,
        // progress=25.0}.
        return "PlaybackEvent{name='" + name + "', contentType='" + contentType + "', duration=" + duration
                + ", position=" + position + ", progress=" + progress + "}";
    }
}
