/*
 * Stand-in for the app's OTT backend, image CDN and HLS edge: the signed-in user's own lists in the
 * current app (watch list, likes, resume positions, watch history).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.BackendStub.Handler;
import backend.BackendStub.Reply;

/** Routes of DetailsEndPoint (watch list) and PlayerEndPoint (likes), and resume positions. */
final class UserPrefRoutes {

    private UserPrefRoutes() {
    }

    static void register(BackendStub s) {
        Catalogue cat = s.catalogue;

        // ContentIdItem {id, contentId}: adds a content to the watch list.
        user(s, "POST", "/user-pref/api/v1/watchList", (r, u) -> {
            JsonObject c = cat.content(r.jsonString("contentId"));
            if (c == null) {
                return Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.jsonString("contentId"));
            }
            synchronized (s.state) {
                u.watchList.add(Catalogue.str(c, "id"));
            }
            return Reply.json(watchItem(u, Catalogue.str(c, "id")));
        });

        // EmptyResponse: removes a content from the watch list (404 when it is not there).
        user(s, "DELETE", "/user-pref/api/v1/watchList/{contentId}", (r, u) -> {
            JsonObject c = cat.content(r.var("contentId"));
            boolean removed;
            synchronized (s.state) {
                removed = c != null && u.watchList.remove(Catalogue.str(c, "id"));
            }
            return removed ? Reply.json(new JsonObject()) : Reply.error(404, "NOT_IN_WATCH_LIST", "not in the watch list: " + r.var("contentId"));
        });

        // WatchList {items [{id, contentId}]}: the whole list, or whether one content is in it.
        user(s, "GET", "/user-pref/api/v1/watchList", (r, u) -> {
            JsonObject only = r.q("contentId") == null || r.q("contentId").isEmpty() ? null : cat.content(r.q("contentId"));
            JsonArray items = new JsonArray();
            synchronized (s.state) {
                for (String id : u.watchList) {
                    if (only == null && r.q("contentId") == null || only != null && id.equals(Catalogue.str(only, "id"))) {
                        items.add(watchItem(u, id));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return Reply.json(o);
        });

        // {contentId, like, likeCount}: whether the user likes a content.
        user(s, "POST", "/user/like/content-status", (r, u) -> {
            JsonObject c = cat.content(r.jsonString("contentId", "content_id", "bongoId", "id"));
            if (c == null) {
                return Reply.error(404, "CONTENT_NOT_FOUND", "no content");
            }
            return Reply.json(likeJson(s, u, c));
        });

        // {contentId, like, likeCount}: sets or clears the user's like (body RQFavorite {like}).
        user(s, "POST", "/{language}/content/{bongoID}/like", (r, u) -> {
            JsonObject c = cat.content(r.var("bongoID"));
            if (c == null) {
                return Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.var("bongoID"));
            }
            boolean like = r.json().has("like") && r.json().get("like").getAsBoolean();
            synchronized (s.state) {
                if (like) {
                    u.likes.add(Catalogue.str(c, "id"));
                } else {
                    u.likes.remove(Catalogue.str(c, "id"));
                }
            }
            return Reply.json(likeJson(s, u, c));
        });

        // {contentId, position}: stores where the user stopped, in seconds.
        user(s, "POST", "/user-pref/api/v1/watch-time", (r, u) -> {
            JsonObject c = cat.content(r.jsonString("contentId", "id"));
            String position = r.jsonString("position", "watchTime", "seconds");
            if (c == null || position == null) {
                return Reply.error(400, "BAD_REQUEST", "contentId and position are required");
            }
            synchronized (s.state) {
                u.positions.put(Catalogue.str(c, "id"), (int) Double.parseDouble(position));
            }
            return Reply.json(position(s, u, Catalogue.str(c, "id")));
        });

        // {contentId, position}: where the user stopped (0 when never watched).
        user(s, "GET", "/user-pref/api/v1/watch-time", (r, u) -> {
            JsonObject c = cat.content(r.q("contentId"));
            return c == null ? Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.q("contentId")) : Reply.json(position(s, u, Catalogue.str(c, "id")));
        });

        // Forgets where the user stopped in one content (it leaves "continue watching").
        user(s, "DELETE", "/user-pref/api/v1/watch-time/{contentId}", (r, u) -> {
            JsonObject c = cat.content(r.var("contentId"));
            synchronized (s.state) {
                u.positions.remove(c != null ? Catalogue.str(c, "id") : r.var("contentId"));
            }
            return Reply.json(new JsonObject());
        });

        // {contentId, ...}: the user watched it; answers the content ids watched, latest first.
        user(s, "POST", "/user-pref/api/v1/watch-history", (r, u) -> {
            JsonObject c = cat.content(r.jsonString("contentId"));
            if (c == null) {
                return Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.jsonString("contentId"));
            }
            JsonArray watched = new JsonArray();
            synchronized (s.state) {
                u.history.remove(Catalogue.str(c, "id"));
                u.history.add(0, Catalogue.str(c, "id"));
                u.history.forEach(watched::add);
            }
            JsonObject o = new JsonObject();
            o.add("items", watched);
            return Reply.json(o);
        });
    }

    /** A route's answer for a signed-in user. */
    interface UserHandler {
        Reply handle(BackendStub.Request request, State.User user) throws Exception;
    }

    /** A route for signed-in users only: 401 without a user token. */
    static void user(BackendStub s, String method, String path, UserHandler handler) {
        Handler h = r -> {
            State.User u = r.user();
            return u == null ? Reply.error(401, "UNAUTHORIZED", "sign in first") : handler.handle(r, u);
        };
        s.route(method, path, h);
    }

    private static JsonObject watchItem(State.User u, String contentId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id + "-" + contentId);
        o.addProperty("contentId", contentId);
        return o;
    }

    private static JsonObject likeJson(BackendStub s, State.User u, JsonObject c) {
        String id = Catalogue.str(c, "id");
        JsonObject o = new JsonObject();
        o.addProperty("contentId", id);
        synchronized (s.state) {
            o.addProperty("like", u.likes.contains(id));
        }
        o.addProperty("likeCount", s.state.likeCount(id));
        return o;
    }

    private static JsonObject position(BackendStub s, State.User u, String contentId) {
        JsonObject o = new JsonObject();
        o.addProperty("contentId", contentId);
        synchronized (s.state) {
            o.addProperty("position", u.positions.getOrDefault(contentId, 0));
        }
        return o;
    }
}
