/*
 * Stand-in for the app's OTT backend, image CDN and HLS edge: the image CDN (plain placeholder PNGs
 * made here) and the HLS edge (tiny playlists of the catalogue's streams: a master playlist naming
 * the data file's variant streams and subtitles, and their media playlists).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import backend.BackendStub.Reply;

/** Images under /images/ and /upload/ (the app's CDN paths), and streams under /hls/. */
final class MediaRoutes {

    static final int SEGMENT_SECONDS = 60;

    private MediaRoutes() {
    }

    static void register(BackendStub s) {
        s.route("GET", "/images/**", r -> Reply.bytes("image/png", placeholder(r.var("**"))));
        s.route("GET", "/upload/**", r -> Reply.bytes("image/png", placeholder(r.var("**"))));

        // /hls/<slug>/index.m3u8 (and any path ending in <slug>.m3u8): the master playlist; the media
        // playlists /hls/<slug>/<variant>.m3u8 and /hls/<slug>/sub-<language>.m3u8, their segments
        // /hls/<slug>/<n>.ts and /hls/<slug>/<n>.vtt.
        s.route("GET", "/hls/**", r -> {
            String path = r.var("**");
            String[] parts = path.split("/");
            String file = parts[parts.length - 1];
            JsonObject parent = parts.length >= 2 ? s.catalogue.content(parts[parts.length - 2]) : null;
            if (file.endsWith(".ts") && parts.length >= 2) {
                // Every .ts file under a known slug gets the same four null packets from
                // segment(). The rendition and sequence number in the file name are ignored. So,
                // unlike segments from an HLS server, they carry no audio or video and are all
                // identical.
                return parent == null ? notFound(path) : Reply.bytes("video/mp2t", segment());
            }
            if (file.endsWith(".vtt") && parent != null) {
                // Subtitle segments are a bare WEBVTT header with no cues, whatever the language
                // or number, so a player shows no subtitle text.
                return Reply.text("text/vtt", "WEBVTT\n");
            }
            if (!file.endsWith(".m3u8")) {
                return notFound(path);
            }
            String name = file.substring(0, file.length() - 5);
            if (parent != null && !name.equals("index")) {
                String ext = name.startsWith("sub-") ? ".vtt" : ".ts";
                return renditions(s).contains(name) ? Reply.text("application/vnd.apple.mpegurl", playlist(s, parent, name, ext)) : notFound(path);
            }
            JsonObject c = s.catalogue.content(name.equals("index") && parts.length >= 2 ? parts[parts.length - 2] : name);
            return c == null ? notFound(path) : Reply.text("application/vnd.apple.mpegurl", master(s, c));
        });
    }

    private static Reply notFound(String path) {
        return Reply.error(404, "NOT_FOUND", "no stream " + path);
    }

    /** The master playlist: the data file's subtitles (EXT-X-MEDIA) and variant streams (EXT-X-STREAM-INF). */
    static String master(BackendStub s, JsonObject c) {
        String slug = Catalogue.str(c, "slug");
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        JsonObject streams = s.catalogue.data.getAsJsonObject("streams");
        for (JsonElement e : streams.getAsJsonArray("subtitles")) {
            JsonObject sub = e.getAsJsonObject();
            sb.append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"").append(Catalogue.str(sub, "name"))
                    .append("\",LANGUAGE=\"").append(Catalogue.str(sub, "language")).append("\",URI=\"")
                    .append(s.url()).append("hls/").append(slug).append("/sub-").append(Catalogue.str(sub, "language")).append(".m3u8\"\n");
        }
        for (JsonElement e : streams.getAsJsonArray("variants")) {
            JsonObject v = e.getAsJsonObject();
            sb.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(Catalogue.num(v, "bandwidth")).append(",RESOLUTION=")
                    .append(Catalogue.num(v, "width")).append('x').append(Catalogue.num(v, "height"))
                    .append(",NAME=\"").append(Catalogue.str(v, "name")).append("\",SUBTITLES=\"subs\"\n")
                    .append(s.url()).append("hls/").append(slug).append('/').append(Catalogue.str(v, "name")).append(".m3u8\n");
        }
        return sb.toString();
    }

    /** Names of the media playlists a master playlist points to: each variant's, and sub-<language> for each subtitle. */
    private static List<String> renditions(BackendStub s) {
        List<String> names = new ArrayList<>();
        JsonObject streams = s.catalogue.data.getAsJsonObject("streams");
        for (JsonElement e : streams.getAsJsonArray("variants")) {
            names.add(Catalogue.str(e.getAsJsonObject(), "name"));
        }
        for (JsonElement e : streams.getAsJsonArray("subtitles")) {
            names.add("sub-" + Catalogue.str(e.getAsJsonObject(), "language"));
        }
        return names;
    }

    /** A media playlist: a live channel's is a window of 3 segments that moves with the clock; a VOD's covers its duration. */
    static String playlist(BackendStub s, JsonObject c, String rendition, String ext) {
        String slug = Catalogue.str(c, "slug");
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        boolean live = "FEED".equals(Catalogue.str(c, "type"));
        long first = live ? Instant.now().getEpochSecond() / SEGMENT_SECONDS : 0;
        int count = live ? 3 : Math.max(1, (Catalogue.num(c, "duration") + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS);
        sb.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        if (!live) {
            sb.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        }
        for (long i = first; i < first + count; i++) {
            sb.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(s.url()).append("hls/").append(slug).append('/').append(rendition).append('-').append(i).append(ext).append('\n');
        }
        if (!live) {
            sb.append("#EXT-X-ENDLIST\n");
        }
        return sb.toString();
    }

    /** A segment of MPEG-TS null packets (no picture: nothing here decodes video). */
    static byte[] segment() {
        byte[] ts = new byte[188 * 4];
        for (int p = 0; p < 4; p++) {
            ts[p * 188] = 0x47;
            ts[p * 188 + 1] = 0x1F;
            ts[p * 188 + 2] = (byte) 0xFF;
            ts[p * 188 + 3] = 0x10;
        }
        return ts;
    }

    /** A solid-colour PNG, 320x180 (180x270 when the name says portrait), its colour taken from the name. */
    static byte[] placeholder(String name) throws IOException {
        boolean portrait = name.contains("portrait");
        int w = portrait ? 180 : 320;
        int h = portrait ? 270 : 180;
        int hash = name.hashCode();
        byte red = (byte) (60 + (hash & 0x7F));
        byte green = (byte) (60 + ((hash >> 8) & 0x7F));
        byte blue = (byte) (60 + ((hash >> 16) & 0x7F));
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 3 * w];
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = red;
                row[2 + 3 * x] = green;
                row[3 + 3 * x] = blue;
            }
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream header = new DataOutputStream(ihdr);
        header.writeInt(w);
        header.writeInt(h);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
