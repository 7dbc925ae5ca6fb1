// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls.HlsMediaSource), which is not
// served to this build. It loads the item's HLS playlist through the app's DataSource: a master
// playlist's variant streams become the video tracks and its renditions (EXT-X-MEDIA) the audio and
// subtitle tracks; the duration is the sum of a media playlist's segments (unknown for a live
// playlist, which has no EXT-X-ENDLIST). Segments are not loaded: nothing is decoded here.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HLS MediaSource.
 */
public final class HlsMediaSource implements MediaSource {

    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private final List<Format> variants = new ArrayList<>();
    private final List<Format> audio = new ArrayList<>();
    private final List<Format> subtitles = new ArrayList<>();
    private long durationMs = C.TIME_UNSET;

    public HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public void prepareSource() throws IOException {
        // An item without a URI fails only here, with a NullPointerException; ExoPlayer's HLS
        // factory rejects it when the source is created.
        String uri = mediaItem.localConfiguration.uri.toString();
        String playlist = read(uri);
        // A playlist opening with a byte-order mark or whitespace is refused here; ExoPlayer's
        // parser skips those before checking for #EXTM3U.
        if (!playlist.startsWith("#EXTM3U")) {
            throw new IOException("not an HLS playlist: " + uri);
        }
        String firstVariant = null;
        String[] lines = playlist.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-STREAM-INF:") && i + 1 < lines.length) {
                String attributes = line.substring(line.indexOf(':') + 1);
                String resolution = attribute(attributes, "RESOLUTION");
                String bandwidth = attribute(attributes, "BANDWIDTH");
                // BANDWIDTH becomes the average bitrate here; ExoPlayer's parser takes it as the
                // peak bitrate and reads the average from AVERAGE-BANDWIDTH.
                Format.Builder format = new Format.Builder().setId(String.valueOf(variants.size()))
                        .setLabel(attribute(attributes, "NAME"))
                        .setAverageBitrate(bandwidth != null ? Integer.parseInt(bandwidth) : Format.NO_VALUE);
                if (resolution != null && resolution.contains("x")) {
                    format.setWidth(Integer.parseInt(resolution.substring(0, resolution.indexOf('x'))))
                            .setHeight(Integer.parseInt(resolution.substring(resolution.indexOf('x') + 1)));
                }
                variants.add(format.build());
                if (firstVariant == null) {
                    firstVariant = URI.create(uri).resolve(lines[i + 1].trim()).toString();
                }
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                String attributes = line.substring(line.indexOf(':') + 1);
                String type = attribute(attributes, "TYPE");
                // Renditions of other types, such as CLOSED-CAPTIONS or VIDEO, are dropped here;
                // ExoPlayer's parser keeps them.
                List<Format> renditions = "SUBTITLES".equals(type) ? subtitles : "AUDIO".equals(type) ? audio : null;
                if (renditions != null) {
                    renditions.add(new Format.Builder().setId(type + ":" + attribute(attributes, "NAME"))
                            .setLabel(attribute(attributes, "NAME")).setLanguage(attribute(attributes, "LANGUAGE"))
                            .setSampleMimeType("SUBTITLES".equals(type) ? "text/vtt" : null).build());
                }
            }
        }
        // The duration is that of a media playlist: the master's first variant (all cover the same media).
        String media = firstVariant != null ? read(firstVariant) : playlist;
        if (media.contains("#EXT-X-ENDLIST")) {
            double seconds = 0;
            Matcher segment = Pattern.compile("#EXTINF:([0-9.]+)").matcher(media);
            while (segment.find()) {
                seconds += Double.parseDouble(segment.group(1));
            }
            durationMs = Math.round(seconds * 1000);
        }
    }

    @Override
    public long getDurationMs() {
        return durationMs;
    }

    @Override
    public TrackGroupArray getTrackGroups(int trackType) {
        if (trackType == C.TRACK_TYPE_VIDEO) {
            // The variants are one adaptive group, as the library groups them.
            return variants.isEmpty() ? TrackGroupArray.EMPTY : new TrackGroupArray(new TrackGroup(variants.toArray(new Format[0])));
        }
        List<Format> renditions = trackType == C.TRACK_TYPE_AUDIO ? audio : trackType == C.TRACK_TYPE_TEXT ? subtitles : new ArrayList<>();
        TrackGroup[] groups = new TrackGroup[renditions.size()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = new TrackGroup(renditions.get(i));
        }
        return new TrackGroupArray(groups);
    }

    private String read(String uri) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            dataSource.open(new DataSpec(Uri.parse(uri)));
            byte[] buffer = new byte[4096];
            for (int n; (n = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            dataSource.close();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String attribute(String attributes, String name) {
        Matcher m = ATTRIBUTE.matcher(attributes);
        while (m.find()) {
            if (m.group(1).equals(name)) {
                return m.group(2).replace("\"", "");
            }
        }
        return null;
    }
}
