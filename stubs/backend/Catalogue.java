/*
 * Stand-in for the app's OTT backend, image CDN and HLS edge: the catalogue of the backend stand-in,
 * read from stubs/backend-data.json, with the answer shapes of the current (saas) app's models.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Contents (live channels, movies, a series and its episodes), widgets, pages, packages and users of
 * the data file, and the lookups, search and paging that the routes compute answers with.
 */
final class Catalogue {

    /** Looked up in this order: the system property backend.data, then stubs/ in the working folder or above. */
    static final String DATA_PROPERTY = "backend.data";

    final JsonObject data;
    final List<JsonObject> contents = new ArrayList<>();
    final List<JsonObject> widgets = new ArrayList<>();
    final List<JsonObject> pages = new ArrayList<>();
    final List<JsonObject> packages = new ArrayList<>();
    final String platformId;
    private String base = "/";

    private Catalogue(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("contents")) {
            contents.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("widgets")) {
            widgets.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("pages")) {
            pages.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("packages")) {
            packages.add(e.getAsJsonObject());
        }
        platformId = str(data, "platformId");
    }

    static Catalogue load() throws IOException {
        File file = null;
        String named = System.getProperty(DATA_PROPERTY);
        if (named != null) {
            file = new File(named);
        } else {
            for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/backend-data.json");
                if (f.isFile()) {
                    file = f;
                    break;
                }
            }
        }
        if (file == null || !file.isFile()) {
            throw new IOException("backend data file not found (stubs/backend-data.json or -D" + DATA_PROPERTY + ")");
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Catalogue(new JsonParser().parse(text).getAsJsonObject());
    }

    void setBase(String base) {
        this.base = base;
    }

    String base() {
        return base;
    }

    // ---- lookups -----------------------------------------------------------------------------

    /** The content whose id, system id or slug this is, or null. */
    JsonObject content(String key) {
        if (key == null) {
            return null;
        }
        for (JsonObject c : contents) {
            if (key.equals(str(c, "id")) || key.equals(systemId(c)) || key.equals(str(c, "slug"))) {
                return c;
            }
        }
        return null;
    }

    JsonObject widget(String key) {
        return byKey(widgets, key);
    }

    JsonObject page(String key) {
        return byKey(pages, key);
    }

    JsonObject pkg(String key) {
        for (JsonObject p : packages) {
            if (key != null && (key.equals(str(p, "id")) || key.equals(str(p, "readableId")))) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject byKey(List<JsonObject> list, String key) {
        for (JsonObject o : list) {
            if (key != null && (key.equals(str(o, "id")) || key.equals(str(o, "slug")))) {
                return o;
            }
        }
        return null;
    }

    /** The contents a widget shows: its listed ids, or every content of its contentType. */
    List<JsonObject> widgetContents(JsonObject widget) {
        List<JsonObject> list = new ArrayList<>();
        if (widget.has("contents")) {
            for (JsonElement id : widget.getAsJsonArray("contents")) {
                JsonObject c = content(id.getAsString());
                if (c != null) {
                    list.add(c);
                }
            }
        } else {
            String type = str(widget, "contentType");
            for (JsonObject c : contents) {
                if (type == null || type.equals(str(c, "type"))) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    List<JsonObject> pageWidgets(JsonObject page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement slug : page.getAsJsonArray("widgets")) {
            JsonObject w = widget(slug.getAsString());
            if (w != null) {
                list.add(w);
            }
        }
        return list;
    }

    /** Episodes of a series, of one season when season > 0, by episode number (descending when asked). */
    List<JsonObject> episodes(JsonObject series, int season, boolean descending) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : contents) {
            if ("EPISODE".equals(str(c, "type")) && str(series, "id").equals(str(c, "seriesId"))
                    && (season <= 0 || season == num(c, "season"))) {
                list.add(c);
            }
        }
        Comparator<JsonObject> order = Comparator.comparingInt((JsonObject c) -> num(c, "season")).thenComparingInt(c -> num(c, "episode"));
        list.sort(descending ? order.reversed() : order);
        return list;
    }

    /** Contents sharing a genre or category with this one (not itself, not episodes), catalogue order. */
    List<JsonObject> similar(JsonObject content, String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        List<String> genres = strings(content, "genres");
        for (JsonObject c : contents) {
            if (c == content || "EPISODE".equals(str(c, "type"))) {
                continue;
            }
            boolean sameCategory = str(c, "category").equals(categoryId != null && !categoryId.isEmpty() ? categoryId : str(content, "category"));
            boolean sharedGenre = false;
            for (String g : strings(c, "genres")) {
                sharedGenre |= genres.contains(g);
            }
            if (sameCategory || sharedGenre) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Contents whose title, synopsis, genres, cast or slug contain every word of the query (case
     * ignored); type "all" or empty for every type, else a content type (FEED, VOD_SINGLE ...).
     */
    List<JsonObject> search(String query, String type) {
        List<JsonObject> list = new ArrayList<>();
        String[] words = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (JsonObject c : contents) {
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("all") && !type.equalsIgnoreCase(str(c, "type"))) {
                continue;
            }
            String text = (str(c, "title") + " " + str(c, "synopsis") + " " + str(c, "slug") + " "
                    + String.join(" ", strings(c, "genres")) + " " + String.join(" ", strings(c, "cast"))).toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all) {
                list.add(c);
            }
        }
        return list;
    }

    // ---- paging ------------------------------------------------------------------------------

    /** The slice [offset, offset + limit) of a list. */
    static <T> List<T> slice(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        int to = limit <= 0 ? list.size() : Math.min(list.size(), from + limit);
        return new ArrayList<>(list.subList(from, to));
    }

    /** The Pagination model: currentPage, limit, nextOffset, offset, pageCount, previousOffset, totalCount. */
    static JsonObject pagination(int total, int offset, int limit) {
        int size = limit <= 0 ? Math.max(total, 1) : limit;
        JsonObject p = new JsonObject();
        p.addProperty("currentPage", offset / size + 1);
        p.addProperty("limit", size);
        p.add("nextOffset", offset + size < total ? new com.google.gson.JsonPrimitive(offset + size) : JsonNull.INSTANCE);
        p.addProperty("offset", offset);
        p.addProperty("pageCount", (total + size - 1) / size);
        p.add("previousOffset", offset > 0 ? new com.google.gson.JsonPrimitive(Math.max(0, offset - size)) : JsonNull.INSTANCE);
        p.addProperty("totalCount", total);
        return p;
    }

    /** {items: [...], metadata: {pagination}} for one page of contents. */
    JsonObject itemPage(List<JsonObject> all, int offset, int limit) {
        JsonArray items = new JsonArray();
        for (JsonObject c : slice(all, offset, limit)) {
            items.add(contentItem(c));
        }
        JsonObject metadata = new JsonObject();
        metadata.add("pagination", pagination(all.size(), offset, limit));
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("metadata", metadata);
        return o;
    }

    // ---- media addresses ---------------------------------------------------------------------

    String systemId(JsonObject c) {
        return "B" + str(c, "id");
    }

    String image(JsonObject c, String shape) {
        return base + (bool(c, "noImages") ? "missing/" : "images/") + str(c, "slug") + "-" + shape + ".png";
    }

    String hls(JsonObject c) {
        return base + "hls/" + str(c, "slug") + "/index.m3u8";
    }

    // ---- shapes of the current app's models ------------------------------------------------

    /** ContentItem: id, systemId, title, synopsis, duration, contentType, subscription, payPerView, images ... */
    JsonObject contentItem(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("systemId", systemId(c));
        o.addProperty("title", str(c, "title"));
        o.addProperty("synopsis", str(c, "synopsis"));
        if (c.has("duration")) {
            o.addProperty("duration", c.get("duration").getAsFloat());
        }
        o.addProperty("contentType", str(c, "type"));
        o.addProperty("subscription", bool(c, "premium"));
        o.addProperty("payPerView", c.has("tvod"));
        if (c.has("tvod")) {
            o.add("payPerViewInfo", payPerViewInfo(c));
        }
        o.addProperty("platformId", platformId);
        o.addProperty("slug", str(c, "slug"));
        if ("VOD_MULTIPART".equals(str(c, "type"))) {
            List<JsonObject> eps = episodes(c, 0, false);
            if (!eps.isEmpty()) {
                o.addProperty("firstEpisode", str(eps.get(0), "id"));
            }
        }
        JsonArray images = new JsonArray();
        images.add(imageItem("THUMBNAIL_LANDSCAPE", image(c, "landscape")));
        images.add(imageItem("THUMBNAIL_PORTRAIT", image(c, "portrait")));
        o.add("images", images);
        o.add("analytics", analytics(c));
        return o;
    }

    private JsonObject payPerViewInfo(JsonObject c) {
        JsonObject tvod = c.getAsJsonObject("tvod");
        JsonObject pricing = new JsonObject();
        pricing.addProperty("currency", str(tvod, "currency"));
        pricing.addProperty("price", tvod.get("price").getAsDouble());
        JsonObject o = new JsonObject();
        JsonObject pkg = null;
        for (JsonObject p : packages) {
            if (str(c, "id").equals(str(p, "contentId"))) {
                pkg = p;
            }
        }
        o.addProperty("id", pkg != null ? str(pkg, "id") : str(c, "id"));
        o.addProperty("standardPrice", tvod.get("price").getAsDouble());
        o.addProperty("currency", str(tvod, "currency"));
        o.add("pricing", pricing);
        o.addProperty("bundleTag", false);
        return o;
    }

    private static JsonObject imageItem(String code, String location) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("location", location);
        return o;
    }

    private JsonObject analytics(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("slug", str(c, "slug"));
        o.addProperty("contentName", str(c, "title"));
        o.addProperty("category", str(c, "category"));
        o.addProperty("videoId", systemId(c));
        return o;
    }

    /** ContentDetails: the item's fields plus description, image, genres, and vod (with its stream) or feed. */
    JsonObject contentDetails(JsonObject c, boolean gracePeriod) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("systemId", systemId(c));
        o.addProperty("title", str(c, "title"));
        o.addProperty("description", str(c, "synopsis"));
        o.addProperty("image", image(c, "landscape"));
        o.addProperty("thumbnail", image(c, "portrait"));
        o.addProperty("contentType", str(c, "type"));
        o.addProperty("subscription", bool(c, "premium"));
        o.addProperty("payPerView", c.has("tvod"));
        o.addProperty("gracePeriod", gracePeriod);
        o.addProperty("trailer", false);
        o.addProperty("promo", false);
        JsonArray genres = new JsonArray();
        for (String g : strings(c, "genres")) {
            JsonObject genre = new JsonObject();
            genre.addProperty("name", g);
            genres.add(genre);
        }
        o.add("genres", genres);
        o.add("analytics", analytics(c));
        String type = str(c, "type");
        if ("FEED".equals(type)) {
            JsonObject source = new JsonObject();
            source.addProperty("primaryUrl", hls(c));
            source.addProperty("secondaryUrl", hls(c));
            JsonObject feed = new JsonObject();
            feed.add("source", source);
            o.add("feed", feed);
        } else {
            JsonObject vod = new JsonObject();
            vod.addProperty("id", str(c, "id"));
            if (c.has("duration")) {
                vod.addProperty("duration", c.get("duration").getAsFloat());
            }
            if (c.has("seriesId")) {
                vod.addProperty("seriesId", str(c, "seriesId"));
                vod.addProperty("season", num(c, "season"));
            } else if ("VOD_MULTIPART".equals(type)) {
                vod.addProperty("seriesId", str(c, "id"));
                vod.addProperty("season", 1);
            }
            JsonObject category = new JsonObject();
            category.addProperty("id", str(c, "category"));
            category.addProperty("slug", str(c, "category"));
            vod.add("category", category);
            if (c.has("skipIntroStart")) {
                vod.addProperty("skipIntroStart", num(c, "skipIntroStart"));
                vod.addProperty("skipIntroEnd", num(c, "skipIntroEnd"));
                vod.addProperty("nextShowTime", num(c, "nextShowTime"));
            }
            if (!"VOD_MULTIPART".equals(type)) {
                vod.add("activeEncode", activeEncode(c));
            }
            o.add("vod", vod);
        }
        return o;
    }

    /**
     * ActiveEncode: protectionScheme {type, drmId} and urls {hls {url}}. Premium and rentable
     * contents are DRM-protected: playing them needs a token, which only an entitled user gets.
     */
    JsonObject activeEncode(JsonObject c) {
        JsonObject scheme = new JsonObject();
        boolean drm = bool(c, "premium") || c.has("tvod");
        scheme.addProperty("type", drm ? "DRM" : "NONE");
        if (drm) {
            scheme.addProperty("drmId", "drm-" + str(c, "id"));
        } else {
            scheme.add("drmId", JsonNull.INSTANCE);
        }
        JsonObject url = new JsonObject();
        url.addProperty("url", hls(c));
        JsonObject urls = new JsonObject();
        urls.add("hls", url);
        JsonObject o = new JsonObject();
        o.add("protectionScheme", scheme);
        o.add("urls", urls);
        return o;
    }

    /** Program (series metadata): id, max_season, release_year, recent_release_year, synopsis, title. */
    JsonObject program(JsonObject series) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(series, "id"));
        o.addProperty("max_season", num(series, "seasons"));
        o.addProperty("release_year", num(series, "year"));
        o.addProperty("recent_release_year", series.has("latestYear") ? num(series, "latestYear") : num(series, "year"));
        JsonObject synopsis = new JsonObject();
        synopsis.addProperty("en", str(series, "synopsis"));
        JsonObject title = new JsonObject();
        title.addProperty("en", str(series, "title"));
        o.add("synopsis", synopsis);
        o.add("title", title);
        return o;
    }

    /** Widget: id, name, slug, widgetType, sizeType, sourceType, source {data}, platformId, analytics. */
    JsonObject widgetJson(JsonObject w, int limit) {
        List<JsonObject> all = widgetContents(w);
        JsonArray data = new JsonArray();
        for (JsonObject c : slice(all, 0, limit)) {
            data.add(contentItem(c));
        }
        JsonObject source = new JsonObject();
        source.addProperty("api", "ironman/api/v1/widget/" + str(w, "slug"));
        source.addProperty("apiType", "WIDGET");
        source.add("data", data);
        JsonObject analytics = new JsonObject();
        analytics.addProperty("widgetName", str(w, "name"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(w, "id"));
        o.addProperty("name", str(w, "name"));
        o.addProperty("slug", str(w, "slug"));
        o.addProperty("widgetType", str(w, "widgetType"));
        o.addProperty("sizeType", str(w, "widgetType").endsWith("PORTRAIT") ? "PORTRAIT" : "LANDSCAPE");
        o.addProperty("sourceType", "CONTENT_SELECTOR");
        o.add("source", source);
        o.addProperty("platformId", platformId);
        o.add("analytics", analytics);
        return o;
    }

    // ---- JSON helpers ------------------------------------------------------------------------

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<String> strings(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement s : e.getAsJsonArray()) {
                list.add(s.getAsString());
            }
        }
        return list;
    }
}
