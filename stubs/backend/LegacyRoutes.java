/*
 * Stand-in for the app's OTT backend, image CDN and HLS edge: routes of the app's other version
 * (com.alberia.bioscope), whose base URL is the backend's /api/ (and / for the msisdn lookup).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import backend.BackendStub.Handler;
import backend.BackendStub.Reply;

/**
 * Routes of LoginApi, VersionApi, UserService, HomeApi, ProfileApi, ChannelApi, DetailsApi,
 * SearchApi, SubscriptionService and PlayEventService. This version treats 403 as "session invalid".
 */
final class LegacyRoutes {

    /** The older app's home categories and the pages of the data file they show. */
    private static final String[][] HOME_PAGES = {
            {"home", "home"}, {"tvio-featured-movies", "movies"}, {"drama", "series"}, {"tvio-featured-tv", "live-tv"}, {"sports", "sports"}};

    private LegacyRoutes() {
    }

    static void register(BackendStub s) {
        Catalogue cat = s.catalogue;
        State state = s.state;

        // TokenResponse {token, status, code, message}: OTP login (AccountKitLoginRequest), a phone just registered, or anonymous.
        s.route("POST", "/api/login_check", r -> {
            State.Session session = AuthRoutes.login(r, state);
            if (session == null) {
                return Reply.error(401, "INVALID_CREDENTIALS", "wrong or expired code");
            }
            return Reply.json(AuthRoutes.tokenResponse(state, session));
        });

        // GpOtpResponse {code, messsage, data {otpTrasactionId, serverReferencecode, transactionId}}; a 4 digit code.
        s.route("POST", "/api/login/send-otp", r -> {
            String phone = AuthRoutes.phoneOf(r);
            if (phone == null) {
                return Reply.error(400, "INVALID_PHONE_NUMBER", "phone number is required");
            }
            String reference = state.sendOtp(phone, 4);
            JsonObject data = new JsonObject();
            data.addProperty("otpTrasactionId", reference);
            data.addProperty("serverReferencecode", reference);
            data.addProperty("transactionId", reference);
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.addProperty("messsage", "OTP sent");
            o.add("data", data);
            return Reply.json(o);
        });

        // Account Kit's server, asked by its stand-in login screen: {code} for the phone number it was given.
        s.route("POST", "/accountkit/code", r -> {
            String phone = AuthRoutes.phoneOf(r);
            if (phone == null) {
                return Reply.error(400, "INVALID_PHONE_NUMBER", "phone number is required");
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", state.issueAccountKitCode(phone));
            return Reply.json(o);
        });

        // AccountKitRegisterResponse {phone_no, message}: the user of an Account Kit code, whose login_check is then due.
        s.route("POST", "/api/register", r -> {
            State.User user = state.registerAccountKitCode(r.jsonString("account_kit_code"));
            if (user == null) {
                return Reply.error(400, "INVALID_CODE", "unknown or used Account Kit code");
            }
            JsonObject o = new JsonObject();
            o.addProperty("phone_no", "+" + user.phone);
            o.addProperty("message", "registered");
            return Reply.json(o);
        });

        // VersionResponse: force_update when installedVersion is below the setting minVersion.
        s.route("POST", "/api/version_check", r -> {
            if (r.badToken()) {
                return Reply.error(403, "INVALID_TOKEN", "session expired");
            }
            String version = r.jsonString("installedVersion", "versionName");
            String latest = state.setting("latestVersion");
            boolean force = AuthRoutes.compareVersions(version, state.setting("minVersion")) < 0;
            JsonObject o = new JsonObject();
            o.addProperty("force_update", force);
            o.addProperty("normal_update", !force && AuthRoutes.compareVersions(version, latest) < 0);
            o.addProperty("latest_version", latest);
            o.addProperty("installed_version_on_device", version);
            o.addProperty("app_version", latest);
            o.addProperty("apk_url", s.url() + "apk/tv-app-" + latest + ".apk");
            return Reply.json(o);
        });

        // SubscriptionRequestBody {_embedded {countryCode, msisdn, requestIp}}.
        s.route("GET", "/msisdn", r -> {
            if (state.flag("refuseCountry")) {
                return Reply.error(403, "ACCESS_DENIED", "service is not available in " + state.setting("countryName"));
            }
            JsonObject e = new JsonObject();
            e.addProperty("countryCode", state.setting("country"));
            e.addProperty("msisdn", state.setting("msisdn"));
            e.addProperty("requestIp", state.setting("ip"));
            JsonObject o = new JsonObject();
            o.add("_embedded", e);
            return Reply.json(o);
        });

        // A static page as a JSON string (the client reads it with Gson).
        s.route("GET", "/api/{language}/page/static/{slug}", r -> Reply.json(BackendStub.GSON.toJsonTree(
                "<html><body><h1>Privacy policy</h1><p>This service keeps your phone number, your watch list and what you"
                        + " watch, to run your account. Nothing is sold.</p></body></html>")));

        // ResCheckOperator {status}: whether the user's network is the operator asked about.
        s.route("POST", "/api/{language}/user/check-operator", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", state.setting("operator").equalsIgnoreCase(r.jsonString("operator")));
            return Reply.json(o);
        });

        // ResSubsCheck {status "true"/"false"} and header x-data-provider: a data pack is active only when a test granted one.
        legacy(s, "POST", "/api/user/check-datapack-status", r -> {
            boolean active = false;
            for (JsonObject sub : state.activeSubscriptions(r.user())) {
                active |= "DATA_PACK".equals(Catalogue.str(sub, "packageType"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", String.valueOf(active));
            return Reply.json(o).header("x-data-provider", state.setting("operator"));
        });

        // List<PackageInfo> for the gateway asked (GP-DATAPACK, GOOGLE_PLAY ...), all when none.
        legacy(s, "GET", "/api/{locale}/tvio/packages", r -> {
            JsonArray list = new JsonArray();
            int n = 0;
            for (JsonObject p : cat.packages) {
                n++;
                List<String> gateways = Catalogue.strings(p, "gateways");
                if (r.q("gateway") != null && !r.q("gateway").isEmpty() && !gateways.contains(r.q("gateway")) || "TVOD".equals(Catalogue.str(p, "packageType"))) {
                    continue;
                }
                list.add(packageInfo(p, n));
            }
            return Reply.json(list);
        });

        // CatalogResponseBody {_embedded {id, title, slug, contents [Content]}}: what to play next, of what the user may play.
        legacy(s, "GET", "/api/{language}/tvio/autoplay-suggestion/{bongoId}", r -> {
            JsonObject c = cat.content(r.var("bongoId"));
            if (c == null) {
                return Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.var("bongoId"));
            }
            List<JsonObject> next = new ArrayList<>();
            if ("EPISODE".equals(Catalogue.str(c, "type"))) {
                List<JsonObject> eps = cat.episodes(cat.content(Catalogue.str(c, "seriesId")), 0, false);
                next.addAll(eps.subList(Math.min(eps.size(), eps.indexOf(c) + 1), eps.size()));
            }
            for (JsonObject x : cat.similar(c, null)) {
                if (!"FEED".equals(Catalogue.str(x, "type")) && !"VOD_MULTIPART".equals(Catalogue.str(x, "type")) && state.entitled(r.user(), x)) {
                    next.add(x);
                }
            }
            JsonArray contents = new JsonArray();
            for (JsonObject x : next) {
                contents.add(videoContent(s, r.user(), x));
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", Integer.parseInt(Catalogue.str(c, "id")));
            e.addProperty("title", "Up next");
            e.addProperty("slug", "autoplay-" + Catalogue.str(c, "slug"));
            e.add("contents", contents);
            JsonObject o = new JsonObject();
            o.add("_embedded", e);
            return Reply.json(o);
        });

        // HomeDataResponse {_embedded HomeData} of one home category.
        legacy(s, "GET", "/api/{language}/tvio/{category}", r -> {
            String pageSlug = null;
            for (String[] pair : HOME_PAGES) {
                if (pair[0].equals(r.var("category"))) {
                    pageSlug = pair[1];
                }
            }
            JsonObject page = cat.page(pageSlug);
            if (page == null) {
                return Reply.error(404, "NOT_FOUND", "no category " + r.var("category"));
            }
            JsonObject o = new JsonObject();
            o.add("_embedded", homeData(s, r.user(), page));
            return Reply.json(o);
        });

        // ProfileResponse {_embedded {profileInfo}}; 403 without a signed-in user.
        legacy(s, "GET", "/api/{language}/profile/me", r -> r.user() == null
                ? Reply.error(403, "ACCESS_DENIED", "sign in first") : Reply.json(AuthRoutes.embeddedProfile(r.user())));

        // SubscriptionResponse {subscription}: the active subscription, or one without a package.
        legacy(s, "GET", "/api/{language}/user/tvio/subscription-info", r -> {
            if (r.user() == null) {
                return Reply.error(403, "ACCESS_DENIED", "sign in first");
            }
            JsonObject sub = new JsonObject();
            List<JsonObject> active = state.activeSubscriptions(r.user());
            synchronized (state) {
                sub.addProperty("hasUserEverSubscribed", !r.user().subscriptions.isEmpty());
            }
            sub.addProperty("userId", Integer.parseInt(r.user().id));
            if (!active.isEmpty()) {
                JsonObject a = active.get(0);
                JsonObject pkg = cat.pkg(Catalogue.str(a, "packageId"));
                sub.addProperty("packageId", cat.packages.indexOf(pkg) + 1);
                sub.addProperty("packageName", Catalogue.str(pkg, "name"));
                sub.addProperty("currency", Catalogue.str(pkg, "currency"));
                sub.addProperty("symbol", "৳");
                sub.addProperty("price", String.valueOf(pkg.get("price").getAsDouble()));
                sub.addProperty("duration", Catalogue.num(pkg, "numberOfDays") + " days");
                sub.addProperty("gatewayName", Catalogue.str(a, "gateway"));
                sub.addProperty("subscriptionId", Integer.parseInt(Catalogue.str(a, "uuid").replaceAll("[^0-9]", "")));
                sub.addProperty("isAutoRecurring", Catalogue.bool(a, "recurringEnabled"));
                sub.add("currentDate", formattedDate(Instant.now().toString()));
                sub.add("expiryDate", formattedDate(Catalogue.str(a, "expiryDate")));
            }
            JsonObject o = new JsonObject();
            o.add("subscription", sub);
            return Reply.json(o);
        });

        // ChannelDetailsModel {_embedded {channelDetail, advertisement}}; 403 USER_NOT_SUBSCRIBED for a premium channel.
        legacy(s, "GET", "/api/{language}/channels/{slug}", r -> {
            JsonObject c = cat.content(r.var("slug"));
            if (c == null || !"FEED".equals(Catalogue.str(c, "type"))) {
                return Reply.error(404, "CHANNEL_NOT_FOUND", "no channel " + r.var("slug"));
            }
            if (!state.entitled(r.user(), c)) {
                return Reply.error(403, "USER_NOT_SUBSCRIBED", "a subscription is needed to watch " + Catalogue.str(c, "title"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("bongoId", cat.systemId(c));
            d.addProperty("countryOrigin", state.setting("country"));
            d.addProperty("hls", cat.hls(c));
            d.addProperty("mainUrl", cat.hls(c));
            d.add("mpegdash", JsonNull.INSTANCE);
            d.addProperty("name", Catalogue.str(c, "title"));
            d.addProperty("server", s.url() + "hls");
            d.addProperty("slug", Catalogue.str(c, "slug"));
            d.addProperty("symbol", Catalogue.str(c, "slug"));
            d.add("youtubeId", JsonNull.INSTANCE);
            JsonObject e = new JsonObject();
            e.add("channelDetail", d);
            e.add("advertisement", advertisement());
            JsonObject o = new JsonObject();
            o.add("_embedded", e);
            return Reply.json(o);
        });

        // DetailsResponse {_embedded {is_premium, sources, content, selected_episode, relatedContents, advertisement}};
        // 403 USER_NOT_SUBSCRIBED when what it would play is premium and the user is not entitled.
        legacy(s, "GET", "/api/{language}/content/{bongoId}", r -> {
            JsonObject c = cat.content(r.var("bongoId"));
            if (c == null || "FEED".equals(Catalogue.str(c, "type"))) {
                return Reply.error(404, "CONTENT_NOT_FOUND", "no content " + r.var("bongoId"));
            }
            JsonObject series = "EPISODE".equals(Catalogue.str(c, "type")) ? cat.content(Catalogue.str(c, "seriesId"))
                    : "VOD_MULTIPART".equals(Catalogue.str(c, "type")) ? c : null;
            JsonObject selected = series == null ? null : c != series ? c : cat.episodes(series, 0, false).get(0);
            JsonObject playing = selected != null ? selected : c;
            if (!state.entitled(r.user(), playing)) {
                return Reply.error(403, "USER_NOT_SUBSCRIBED", "a subscription is needed to watch " + Catalogue.str(playing, "title"));
            }
            JsonObject urls = new JsonObject();
            urls.addProperty("hls", cat.hls(playing));
            urls.add("mpd", JsonNull.INSTANCE);
            JsonObject sources = new JsonObject();
            sources.addProperty("activedur", Integer.parseInt(state.setting("activedur")));
            sources.addProperty("heartbeatdur", Integer.parseInt(state.setting("heartbeatdur")));
            sources.addProperty("protectionScheme", "NONE");
            sources.add("urls", urls);
            JsonObject content = videoContent(s, r.user(), series != null ? series : c);
            // the details page groups people by role: staring and castAndCrew [{role, artists}]; contentOwner {name} is the data file's
            JsonObject cast = new JsonObject();
            cast.add("role", new JsonObject());
            cast.add("artists", content.get("staring"));
            JsonArray grouped = new JsonArray();
            grouped.add(cast);
            content.add("staring", grouped);
            content.add("castAndCrew", grouped);
            JsonObject owner = new JsonObject();
            owner.addProperty("name", Catalogue.str(cat.data, "contentOwner"));
            content.add("contentOwner", owner);
            if (series != null) {
                JsonArray episodes = new JsonArray();
                for (JsonObject ep : cat.episodes(series, 0, false)) {
                    episodes.add(episode(s, r.user(), ep));
                }
                content.add("episodes", episodes);
            }
            JsonArray related = new JsonArray();
            for (JsonObject x : cat.similar(series != null ? series : c, null)) {
                if (!"FEED".equals(Catalogue.str(x, "type"))) {
                    related.add(videoContent(s, r.user(), x));
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("is_premium", Catalogue.bool(playing, "premium"));
            e.add("sources", sources);
            e.add("content", content);
            e.add("selected_episode", selected == null ? JsonNull.INSTANCE : episode(s, r.user(), selected));
            e.add("relatedContents", related);
            e.add("advertisement", advertisement());
            JsonObject o = new JsonObject();
            o.add("_embedded", e);
            return Reply.json(o);
        });

        // SearchResponse {_embedded {results [SearchResult]}}.
        legacy(s, "GET", "/api/{language}/suggest", r -> {
            JsonArray results = new JsonArray();
            for (JsonObject c : cat.search(r.q("q"), null)) {
                JsonObject o = new JsonObject();
                o.add("artist", c.has("cast") ? c.get("cast") : new JsonArray());
                o.addProperty("duration", clock(Catalogue.num(c, "duration")));
                o.addProperty("id", Integer.parseInt(Catalogue.str(c, "id")));
                o.addProperty("slug", Catalogue.str(c, "slug"));
                o.addProperty("title", Catalogue.str(c, "title"));
                o.addProperty("type", legacyType(c));
                o.addProperty("bongoId", "FEED".equals(Catalogue.str(c, "type")) ? Catalogue.str(c, "slug") : cat.systemId(c));
                o.addProperty("is_premium", Catalogue.bool(c, "premium"));
                o.addProperty("show_notification", !state.entitled(r.user(), c));
                results.add(o);
            }
            JsonObject e = new JsonObject();
            e.add("results", results);
            JsonObject o = new JsonObject();
            o.add("_embedded", e);
            return Reply.json(o);
        });

        // ZenocxEventResponse {Status, Code, Messages}: a playback event, logged; its value is the event's code or threshold.
        legacy(s, "GET", "/api/play-event/video-metadata", r -> {
            s.log("play event " + r.q("ename") + "=" + r.q("eval") + " video " + r.q("videoid"));
            JsonObject o = new JsonObject();
            o.addProperty("Status", "OK");
            o.addProperty("Code", 200);
            o.addProperty("Messages", "event recorded");
            return Reply.json(o);
        });
    }

    /** A route of this version: 403 (its "session invalid") for a token this backend does not know. */
    private static void legacy(BackendStub s, String method, String path, Handler handler) {
        s.route(method, path, r -> r.badToken() ? Reply.error(403, "INVALID_TOKEN", "session expired") : handler.handle(r));
    }

    /**
     * HomeData: banners from banner widgets and the page's own "banner" (a widget this version shows
     * on it), the page's channels, its "featured" widget, and its other widgets as content sections.
     */
    private static JsonObject homeData(BackendStub s, State.User user, JsonObject page) {
        Catalogue cat = s.catalogue;
        JsonArray banners = new JsonArray();
        JsonArray selectors = new JsonArray();
        JsonElement featured = JsonNull.INSTANCE;
        Set<JsonObject> channels = new LinkedHashSet<>();
        for (JsonObject w : cat.pageWidgets(page)) {
            List<JsonObject> contents = cat.widgetContents(w);
            if ("BANNER_SELECTOR".equals(Catalogue.str(w, "widgetType"))) {
                banners.add(banner(s, user, w, contents));
                continue;
            }
            JsonArray videos = new JsonArray();
            for (JsonObject c : contents) {
                if ("FEED".equals(Catalogue.str(c, "type"))) {
                    channels.add(c);
                } else {
                    videos.add(videoContent(s, user, c));
                }
            }
            if (videos.size() > 0) {
                JsonObject sel = new JsonObject();
                sel.addProperty("id", Long.parseLong(Catalogue.str(w, "id")));
                sel.addProperty("slug", Catalogue.str(w, "slug"));
                sel.addProperty("title", Catalogue.str(w, "name"));
                sel.add("contents", videos);
                if (Catalogue.str(w, "slug").equals(Catalogue.str(page, "featured"))) {
                    featured = sel;
                } else {
                    selectors.add(sel);
                }
            }
        }
        JsonObject pageBanner = cat.widget(Catalogue.str(page, "banner"));
        if (pageBanner != null) {
            banners.add(banner(s, user, pageBanner, cat.widgetContents(pageBanner)));
        }
        JsonArray channelList = new JsonArray();
        for (JsonObject c : channels) {
            JsonObject ch = new JsonObject();
            ch.addProperty("server", s.url() + "hls");
            ch.addProperty("symbol", Catalogue.str(c, "slug"));
            ch.addProperty("is_premium", Catalogue.bool(c, "premium"));
            ch.addProperty("show_notification", !s.state.entitled(user, c));
            ch.addProperty("name", Catalogue.str(c, "title"));
            ch.addProperty("bongoId", cat.systemId(c));
            ch.addProperty("slug", Catalogue.str(c, "slug"));
            channelList.add(ch);
        }
        JsonObject channelSelector = new JsonObject();
        channelSelector.addProperty("id", Long.parseLong(Catalogue.str(page, "id")) * 100);
        channelSelector.addProperty("title", "Live TV");
        channelSelector.add("channels", channelList);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("id", Long.parseLong(Catalogue.str(page, "id")));
        pageInfo.addProperty("title", Catalogue.str(page, "name"));
        pageInfo.addProperty("description", Catalogue.str(page, "name") + " page");
        JsonObject resources = new JsonObject();
        resources.add("page", pageInfo);
        JsonObject home = new JsonObject();
        home.addProperty("id", Long.parseLong(Catalogue.str(page, "id")));
        home.add("banners", banners);
        home.add("channelSelector", channelSelector);
        home.add("contentSelectors", selectors);
        home.add("featured", featured);
        home.add("resources", resources);
        return home;
    }

    private static JsonObject banner(BackendStub s, State.User user, JsonObject w, List<JsonObject> contents) {
        JsonArray slides = new JsonArray();
        int order = 0;
        for (JsonObject c : contents) {
            boolean channel = "FEED".equals(Catalogue.str(c, "type"));
            JsonObject images = new JsonObject();
            images.addProperty("name", Catalogue.str(c, "slug") + "-banner.png");
            images.addProperty("s3url", s.catalogue.image(c, "banner"));
            JsonObject slide = new JsonObject();
            slide.addProperty("displayOrder", order);
            slide.addProperty("id", Integer.parseInt(Catalogue.str(c, "id")));
            slide.add("images", images);
            slide.addProperty("resourceType", channel ? "channel" : "content");
            slide.addProperty("resourceValue", channel ? Catalogue.str(c, "slug") : s.catalogue.systemId(c));
            slide.addProperty("target", "_self");
            slide.addProperty("is_premium", Catalogue.bool(c, "premium"));
            slide.addProperty("show_notification", !s.state.entitled(user, c));
            slides.add(slide);
            order++;
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", Long.parseLong(Catalogue.str(w, "id")));
        b.addProperty("title", Catalogue.str(w, "name"));
        b.addProperty("status", true);
        b.addProperty("navigationDots", true);
        b.addProperty("pauseOnHover", false);
        b.addProperty("showButton", false);
        b.addProperty("slideDelay", 5000);
        b.addProperty("transitionEffect", "slide");
        b.addProperty("transitionSpeed", 500);
        b.add("slides", slides);
        return b;
    }

    /** VideoContent / Content / ContentDetails of this version (they share these keys). */
    private static JsonObject videoContent(BackendStub s, State.User user, JsonObject c) {
        Catalogue cat = s.catalogue;
        String id = Catalogue.str(c, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("bongoId", cat.systemId(c));
        o.addProperty("title", Catalogue.str(c, "title"));
        o.addProperty("titleSlug", Catalogue.str(c, "slug"));
        o.addProperty("language", "bn");
        o.addProperty("duration", clock(Catalogue.num(c, "duration")));
        JsonObject synopsis = new JsonObject();
        synopsis.addProperty("shortSynopsis", Catalogue.str(c, "synopsis"));
        synopsis.addProperty("detailSynopsis", Catalogue.str(c, "synopsis"));
        o.add("synopsis", synopsis);
        JsonArray genres = new JsonArray();
        for (String g : Catalogue.strings(c, "genres")) {
            JsonObject genre = new JsonObject();
            genre.addProperty("name", g);
            genre.addProperty("slug", g.toLowerCase());
            genres.add(genre);
        }
        o.add("genre", genres);
        JsonObject category = new JsonObject();
        category.addProperty("titleSlug", Catalogue.str(c, "category"));
        category.addProperty("name", Catalogue.str(c, "category"));
        o.add("category", category);
        JsonArray cast = new JsonArray();
        for (String name : Catalogue.strings(c, "cast")) {
            JsonObject artist = new JsonObject();
            artist.addProperty("bongoId", "A" + Math.abs(name.hashCode()));
            artist.addProperty("name", name);
            cast.add(artist);
        }
        o.add("staring", cast);
        o.addProperty("releasedYear", Catalogue.num(c, "year"));
        o.addProperty("publicationDate", Catalogue.num(c, "year") + "-01-01");
        o.add("rating", c.get("rating"));
        o.addProperty("likeCount", s.state.likeCount(id));
        o.addProperty("tvioViews", 1000 + Integer.parseInt(id));
        o.addProperty("is_premium", Catalogue.bool(c, "premium"));
        o.addProperty("show_notification", !s.state.entitled(user, c));
        o.addProperty("source_ident", "stub");
        // a premium stream only for an entitled user, as the details and channel routes answer
        o.addProperty("videoUrl", "VOD_MULTIPART".equals(Catalogue.str(c, "type")) || !s.state.entitled(user, c) ? null : cat.hls(c));
        o.add("assets", assets(cat, c));
        JsonObject userData = new JsonObject();
        synchronized (s.state) {
            userData.addProperty("userLike", user != null && user.likes.contains(id));
            userData.addProperty("watchLater", user != null && user.watchList.contains(id));
        }
        userData.addProperty("userRating", "0");
        o.add("userData", userData);
        if (c.has("skipIntroStart")) {
            o.addProperty("introStarts", Catalogue.num(c, "skipIntroStart"));
            o.addProperty("introEnds", Catalogue.num(c, "skipIntroEnd"));
            o.addProperty("nextStarts", Catalogue.num(c, "nextShowTime"));
        }
        return o;
    }

    private static JsonObject episode(BackendStub s, State.User user, JsonObject ep) {
        JsonObject o = videoContent(s, user, ep);
        o.addProperty("sequence", Catalogue.num(ep, "episode"));
        o.addProperty("tvio_views", 1000 + Integer.parseInt(Catalogue.str(ep, "id")));
        return o;
    }

    private static JsonObject assets(Catalogue cat, JsonObject c) {
        JsonArray images = new JsonArray();
        for (String shape : new String[]{"landscape", "portrait"}) {
            JsonObject img = new JsonObject();
            img.addProperty("name", Catalogue.str(c, "slug") + "-" + shape + ".png");
            img.addProperty("s3url", cat.image(c, shape));
            img.addProperty("width", shape.equals("landscape") ? 320 : 180);
            img.addProperty("height", shape.equals("landscape") ? 180 : 270);
            img.addProperty("reference_id", cat.systemId(c));
            images.add(img);
        }
        JsonObject o = new JsonObject();
        o.add("image", images);
        return o;
    }

    /** PackageInfo of this version (numeric id: its place in the data file). */
    private static JsonObject packageInfo(JsonObject p, int id) {
        JsonObject price = new JsonObject();
        price.addProperty("price", p.get("price").getAsDouble());
        price.addProperty("symbol", "৳");
        price.addProperty("currency", Catalogue.str(p, "currency"));
        JsonObject params = new JsonObject();
        params.addProperty("ussd", p.has("ussd") ? Catalogue.str(p, "ussd") : null);
        params.addProperty("serviceId", Catalogue.str(p, "readableId"));
        params.addProperty("isAutoRenewable", false);
        params.addProperty("popupTagline", Catalogue.str(p, "description"));
        JsonObject extra = new JsonObject();
        extra.addProperty("name", Catalogue.strings(p, "gateways").isEmpty() ? "" : Catalogue.strings(p, "gateways").get(0));
        extra.add("parameters", params);
        JsonArray extras = new JsonArray();
        extras.add(extra);
        JsonArray description = new JsonArray();
        description.add(Catalogue.str(p, "description"));
        for (String b : Catalogue.strings(p, "benefits")) {
            description.add(b);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("keyword", Catalogue.str(p, "readableId"));
        o.addProperty("title", Catalogue.str(p, "name"));
        o.addProperty("tag_line", Catalogue.str(p, "description"));
        o.add("description", description);
        o.addProperty("period", Catalogue.num(p, "numberOfDays") + " days");
        o.add("price", price);
        o.add("gateways", p.get("gateways"));
        o.addProperty("badge_text", Catalogue.str(p, "badgeText"));
        o.addProperty("badge_color_from", "#E50914");
        o.addProperty("badge_color_to", "#B20710");
        o.addProperty("is_upgradeable", false);
        o.addProperty("is_recurring", false);
        o.add("extra_parameters", extras);
        return o;
    }

    private static JsonObject advertisement() {
        JsonObject o = new JsonObject();
        o.add("preRollTag", JsonNull.INSTANCE);
        return o;
    }

    /** {date "yyyy-MM-dd HH:mm:ss.000000", timezone "UTC", timezoneType 3} from an ISO instant. */
    private static JsonObject formattedDate(String iso) {
        String t = Instant.parse(iso).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        JsonObject o = new JsonObject();
        o.addProperty("date", t.substring(0, 10) + " " + t.substring(11, 19) + ".000000");
        o.addProperty("timezone", "UTC");
        o.addProperty("timezoneType", 3);
        return o;
    }

    /** "HH:mm:ss" of a number of seconds. */
    private static String clock(int seconds) {
        Duration d = Duration.ofSeconds(seconds);
        return String.format("%02d:%02d:%02d", d.toHours(), d.toMinutes() % 60, d.getSeconds() % 60);
    }

    /** The type names of this version: channel, movie, series, episode. */
    private static String legacyType(JsonObject c) {
        switch (Catalogue.str(c, "type")) {
            case "FEED":
                return "channel";
            case "VOD_MULTIPART":
                return "series";
            case "EPISODE":
                return "episode";
            default:
                return "movie";
        }
    }
}
