/*
 * Stand-in for the app's OTT backend, image CDN and HLS edge: catalogue routes of the current app
 * (pages, widgets, details, seasons, recommendations, autoplay, search, playback token).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import backend.BackendStub.Reply;
import backend.BackendStub.Handler;

/** Routes of PlayerEndPoint, DetailsEndPoint (catalogue part) and ContentSelectorEndPoint, and search. */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(BackendStub s) {
        Catalogue cat = s.catalogue;

        // PageResponse {metadata {pagination}, items [Widget]}: a menu page's widgets, paged by limit/offset.
        get(s, "/ironman/api/v1/page/{pageId}", r -> {
            JsonObject page = cat.page(r.var("pageId"));
            if (page == null) {
                return Reply.error(404, "PAGE_NOT_FOUND", "no page " + r.var("pageId"));
            }
            List<JsonObject> widgets = cat.pageWidgets(page);
            int offset = r.qInt("offset", 0);
            int limit = r.qInt("limit", 0);
            JsonArray items = new JsonArray();
            for (JsonObject w : Catalogue.slice(widgets, offset, limit)) {
                items.add(cat.widgetJson(w, 20));
            }
            JsonObject metadata = new JsonObject();
            metadata.add("pagination", Catalogue.pagination(widgets.size(), offset, limit));
            JsonObject o = new JsonObject();
            o.add("metadata", metadata);
            o.add("items", items);
            return Reply.json(o);
        });

        // ContentSelectorResponse {items, metadata {pagination, widget}}: one page of a widget.
        get(s, "/ironman/api/v1/widget/{slug}", r -> {
            JsonObject widget = cat.widget(r.var("slug"));
            if (widget == null) {
                return Reply.error(404, "WIDGET_NOT_FOUND", "no widget " + r.var("slug"));
            }
            JsonObject o = cat.itemPage(cat.widgetContents(widget), r.qInt("offset", 0), r.qInt("limit", 20));
            o.getAsJsonObject("metadata").add("widget", cat.widgetJson(widget, 0));
            return Reply.json(o);
        });

        // ContentDetails of one content (id, system id or slug), with whether the user's subscription
        // is in its grace days; 403 for a premium channel (its stream is in the answer) when the caller
        // is not entitled, as the older app's channel route; 409 for a session beyond its user's rule.
        get(s, "/ironman/api/v1/content/detail/{id}", r -> {
            if (s.state.restricted(r.session())) {
                return Reply.error(409, "SESSION_RESTRICTED", "Sign out on another device to watch here.");
            }
            JsonObject c = cat.content(r.var("id"));
            if (c != null && "FEED".equals(Catalogue.str(c, "type")) && !s.state.entitled(r.user(), c)) {
                return Reply.error(403, "USER_NOT_SUBSCRIBED", "a subscription is needed to watch " + Catalogue.str(c, "title"));
            }
            return c == null ? Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.var("id")) : Reply.json(cat.contentDetails(c, s.state.inGracePeriod(r.user())));
        });

        // ContentDetails of what plays next: the next episode, else the next similar content that the
        // caller may watch.
        get(s, "/ironman/api/v1/content/autoplay/{id}", r -> {
            JsonObject c = cat.content(r.var("id"));
            if (c == null) {
                return Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.var("id"));
            }
            JsonObject next = null;
            if ("EPISODE".equals(Catalogue.str(c, "type"))) {
                List<JsonObject> eps = cat.episodes(cat.content(Catalogue.str(c, "seriesId")), 0, false);
                int i = eps.indexOf(c);
                next = i >= 0 && i + 1 < eps.size() ? eps.get(i + 1) : null;
            } else {
                List<JsonObject> similar = cat.similar(c, null);
                similar.removeIf(x -> "FEED".equals(Catalogue.str(x, "type")) || !s.state.entitled(r.user(), x));
                next = similar.isEmpty() ? null : similar.get(0);
            }
            return next == null ? Reply.error(404, "NO_NEXT_CONTENT", "nothing plays after " + r.var("id")) : Reply.json(cat.contentDetails(next, s.state.inGracePeriod(r.user())));
        });

        // MoreContent {items, metadata {pagination, program}}: episodes of one season.
        get(s, "/ironman/api/v1/content/season", r -> {
            JsonObject series = cat.content(r.q("programId"));
            if (series == null || !"VOD_MULTIPART".equals(Catalogue.str(series, "type"))) {
                return Reply.error(404, "PROGRAM_NOT_FOUND", "no series " + r.q("programId"));
            }
            boolean descending = r.q("sort") != null && r.q("sort").toLowerCase().startsWith("desc");
            List<JsonObject> eps = cat.episodes(series, r.qInt("season", 1), descending);
            JsonObject o = cat.itemPage(eps, r.qInt("offset", 0), r.qInt("limit", 20));
            o.getAsJsonObject("metadata").add("program", cat.program(series));
            return Reply.json(o);
        });

        // MoreContent: contents like this one (shared genre or category).
        get(s, "/spiderman/api/v1/contents/recommendation/similar", r -> {
            JsonObject c = cat.content(r.q("contentId"));
            if (c == null) {
                return Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.q("contentId"));
            }
            return Reply.json(cat.itemPage(cat.similar(c, r.q("categoryId")), r.qInt("offset", 0), r.qInt("limit", 20)));
        });

        // SearchResponse {items, metadata {pagination}} (not declared in the app's interfaces yet):
        // query (or q), type (or filter: all, FEED, VOD_SINGLE, VOD_MULTIPART, EPISODE), limit, offset.
        get(s, "/ironman/api/v1/search", r -> {
            String query = r.q("query") != null ? r.q("query") : r.q("q");
            String type = r.q("type") != null ? r.q("type") : r.q("filter");
            return Reply.json(cat.itemPage(cat.search(query, type), r.qInt("offset", 0), r.qInt("limit", 20)));
        });

        // DrmTokenResponse {token}: only for content the caller may watch.
        get(s, "/test/api/v1/content/token", r -> {
            JsonObject c = cat.content(r.q("system_id"));
            if (c == null) {
                c = cat.content(r.q("device_od"));
            }
            if (c == null) {
                return Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.q("system_id"));
            }
            if (!s.state.entitled(r.user(), c)) {
                return Reply.error(403, "USER_NOT_SUBSCRIBED", "a subscription is needed to play " + Catalogue.str(c, "title"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("token", State.random(48));
            return Reply.json(o);
        });
    }

    /** A GET route that answers 401 to a token this backend does not know (no token is fine). */
    static void get(BackendStub s, String path, Handler handler) {
        s.route("GET", path, r -> r.badToken() ? Reply.error(401, "INVALID_TOKEN", "token expired or unknown") : handler.handle(r));
    }
}
