/*
 * Stand-in for the app's OTT backend, image CDN and HLS edge: start-up routes of the current app
 * (SplashEndPoint): where the user is, the theme and menu, the update file.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backend.BackendStub.Reply;

/** Routes of SplashEndPoint. */
final class SplashRoutes {

    private SplashRoutes() {
    }

    static void register(BackendStub s) {
        State state = s.state;
        Catalogue cat = s.catalogue;

        // UserDetectionResponse {_embedded {countryCode, country, location, ip, msisdn, restricted}};
        // 403 when the setting refuseCountry is on.
        s.route("GET", "/ironman/api/v1/user/detect", r -> {
            if (state.flag("refuseCountry")) {
                s.log("access refused for country " + state.setting("country"));
                return Reply.error(403, "ACCESS_DENIED", "service is not available in " + state.setting("countryName"));
            }
            JsonObject e = new JsonObject();
            e.addProperty("countryCode", state.setting("country"));
            e.addProperty("country", state.setting("countryName"));
            e.addProperty("location", state.setting("countryName"));
            e.addProperty("ip", state.setting("ip"));
            e.addProperty("msisdn", state.setting("msisdn"));
            e.addProperty("restricted", state.flag("restrictCountry"));
            JsonObject o = new JsonObject();
            o.add("_embedded", e);
            return Reply.json(o);
        });

        // DynamicThemeRes {data {theme, themeColor, menu [DrawerMenu]}}: one menu entry per page.
        s.route("GET", "/ironman/api/v1/theme", r -> {
            JsonArray menu = new JsonArray();
            int position = 0;
            for (JsonObject page : cat.pages) {
                JsonObject name = new JsonObject();
                name.addProperty("en", Catalogue.str(page, "name"));
                name.addProperty("bn", Catalogue.str(page, "bn"));
                JsonObject m = new JsonObject();
                m.addProperty("id", Catalogue.str(page, "id"));
                m.addProperty("type", "PAGE");
                m.add("name", name);
                m.addProperty("platformId", cat.platformId);
                m.addProperty("pageId", Catalogue.str(page, "id"));
                m.addProperty("position", position++);
                m.addProperty("iconType", "URL");
                m.addProperty("pageSlug", Catalogue.str(page, "slug"));
                m.addProperty("icon", s.url() + "images/icon-" + Catalogue.str(page, "icon") + ".png");
                menu.add(m);
            }
            JsonObject data = new JsonObject();
            data.addProperty("theme", "DARK");
            data.addProperty("themeColor", "#E50914");
            data.add("menu", menu);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.json(o);
        });

        // The update file named by the version check: a small placeholder archive.
        s.route("GET", "/apk/{file}", r -> {
            // The archive holds only README.txt, with no AndroidManifest.xml or code. It is sent
            // with the APK content type, but Android cannot install it as an app.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("Placeholder update " + r.var("file") + " served by the backend stand-in.\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return Reply.bytes("application/vnd.android.package-archive", bytes.toByteArray());
        });
    }
}
