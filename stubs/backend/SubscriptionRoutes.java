/*
 * Stand-in for the app's OTT backend, image CDN and HLS edge: packages, subscriptions, coupons and
 * payments of the current app (SubsApiEndpoint). No payment can complete here: purchases answer
 * unpaid; a subscription comes only from a test's grant or a coupon that a test added.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStub.Reply;

/** Routes of SubsApiEndpoint. */
final class SubscriptionRoutes {

    private SubscriptionRoutes() {
    }

    static void register(BackendStub s) {
        Catalogue cat = s.catalogue;
        State state = s.state;

        // PackageListRsp {items [PackageItem], metadata {pagination}}, filtered by the given parameters.
        ContentRoutes.get(s, "/ironman/api/v1/packages", r -> {
            JsonObject content = r.q("contentId") == null || r.q("contentId").isEmpty() ? null : cat.content(r.q("contentId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : cat.packages) {
                String type = Catalogue.str(p, "packageType");
                boolean discoverable = !p.has("discoverable") || Catalogue.bool(p, "discoverable");
                if (r.q("packageType") != null && !r.q("packageType").isEmpty() && !r.q("packageType").equalsIgnoreCase(type)
                        || r.q("packageId") != null && !r.q("packageId").isEmpty() && !r.q("packageId").equals(Catalogue.str(p, "id"))
                        || "true".equalsIgnoreCase(r.q("discoverable")) && !discoverable
                        || r.q("status") != null && !r.q("status").isEmpty() && !r.q("status").equalsIgnoreCase("ACTIVE")) {
                    continue;
                }
                if (content != null && !(content.has("tvod") ? Catalogue.str(content, "id").equals(Catalogue.str(p, "contentId"))
                        : Catalogue.bool(content, "premium") && !type.equals("TVOD"))) {
                    continue;
                }
                list.add(p);
            }
            int offset = r.qInt("offset", 0);
            int limit = r.qInt("limit", 20);
            JsonArray items = new JsonArray();
            for (JsonObject p : Catalogue.slice(list, offset, limit)) {
                items.add(packageItem(state, p));
            }
            JsonObject metadata = new JsonObject();
            metadata.add("pagination", Catalogue.pagination(list.size(), offset, limit));
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.add("metadata", metadata);
            return Reply.json(o);
        });

        // SubsInfoRsp {items [Subscription], metadata {newSubscriber}}: the active subscriptions.
        UserPrefRoutes.user(s, "GET", "/subscription/api/v1/subscriptions/status", (r, u) -> {
            JsonArray items = new JsonArray();
            for (JsonObject sub : state.activeSubscriptions(u)) {
                items.add(sub);
            }
            JsonObject metadata = new JsonObject();
            synchronized (state) {
                metadata.addProperty("newSubscriber", u.subscriptions.isEmpty());
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.add("metadata", metadata);
            return Reply.json(o);
        });

        // Purchases: no store or gateway can take a payment here, so they stay unpaid.
        UserPrefRoutes.user(s, "POST", "/subscription/api/v1/subscriptions/in-app-purchase", (r, u) -> unpaid(s, u, r.jsonString("packageId")));
        UserPrefRoutes.user(s, "POST", "/subscription/api/v1/subscriptions/consent-url", (r, u) -> unpaid(s, u, r.jsonString("packageId")));

        // Subscription: turns off renewal of one of the user's subscriptions (it runs to its expiry).
        UserPrefRoutes.user(s, "POST", "/subscription/api/v1/subscriptions/{subscriptionId}/unsubscribe", (r, u) -> {
            synchronized (state) {
                for (JsonObject sub : u.subscriptions) {
                    if (r.var("subscriptionId").equals(Catalogue.str(sub, "uuid"))) {
                        sub.addProperty("recurringEnabled", false);
                        sub.addProperty("unsubscriptionDate", Instant.now().toString());
                        sub.addProperty("expiryChannel", r.jsonString("expiryChannel"));
                        s.log("subscription " + r.var("subscriptionId") + " unsubscribed by user " + u.id);
                        return Reply.json(sub);
                    }
                }
            }
            return Reply.error(404, "SUBSCRIPTION_NOT_FOUND", "no subscription " + r.var("subscriptionId"));
        });

        // Object: sets the state of the subscription with this transaction id (default EXPIRED).
        UserPrefRoutes.user(s, "PATCH", "/subscription/api/v1/subscriptions", (r, u) -> {
            String tx = r.jsonString("transactionId");
            String newState = r.jsonString("state");
            synchronized (state) {
                for (JsonObject sub : u.subscriptions) {
                    if (Catalogue.str(sub, "transactionId").equals(tx)) {
                        sub.addProperty("state", newState != null ? newState : "EXPIRED");
                        s.log("subscription " + Catalogue.str(sub, "uuid") + " set to " + Catalogue.str(sub, "state"));
                        return Reply.json(sub);
                    }
                }
            }
            return Reply.error(404, "SUBSCRIPTION_NOT_FOUND", "no subscription with transaction " + tx);
        });

        // Subscription: redeems a free coupon (only coupons a test added exist).
        UserPrefRoutes.user(s, "POST", "/subscription/api/v1/subscriptions/free-coupons", (r, u) -> {
            String code = r.jsonString("couponCode");
            String packageId = state.couponPackage(code);
            String asked = r.jsonString("packageId");
            if (packageId == null || asked != null && !asked.isEmpty() && !asked.equals(packageId)) {
                s.log("coupon " + code + " refused");
                return Reply.error(400, "INVALID_COUPON", "coupon code is not valid");
            }
            return Reply.json(state.redeemCoupon(u, code));
        });

        // GraceStateResponse {gracePeriod}: whether a subscription of the user ended only lately.
        UserPrefRoutes.user(s, "GET", "/subscription/api/v1/subscriptions/grace-period", (r, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("gracePeriod", state.inGracePeriod(u));
            return Reply.json(o);
        });

        // CouponRsp of a coupon a test added; 404 for any other code.
        ContentRoutes.get(s, "/coupon/api/v1/codes/{couponCode}", r -> {
            if (state.couponPackage(r.var("couponCode")) == null) {
                s.log("coupon " + r.var("couponCode") + " refused");
                return Reply.error(404, "COUPON_NOT_FOUND", "coupon code is not valid");
            }
            return Reply.json(state.couponJson(r.var("couponCode")));
        });

        // tvodListRsp {items [Subscription]}: the user's active rentals.
        UserPrefRoutes.user(s, "GET", "/ironman/api/v1/content/user-tvod-content-list", (r, u) -> {
            JsonArray items = new JsonArray();
            for (JsonObject sub : state.activeSubscriptions(u)) {
                if ("TVOD".equals(Catalogue.str(sub, "packageType"))) {
                    items.add(sub);
                }
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return Reply.json(o);
        });

        // List of gateways that could take this price (none can complete a payment here).
        ContentRoutes.get(s, "/payment/api/v1/payment/gateways", r -> {
            JsonArray list = new JsonArray();
            JsonObject gp = new JsonObject();
            gp.addProperty("name", "GOOGLE_PLAY");
            gp.addProperty("displayName", "Google Play");
            gp.addProperty("currency", r.q("currency"));
            gp.addProperty("countryCode", r.q("countryCode"));
            list.add(gp);
            return Reply.json(list);
        });

        // PaymentHistoryRsp {items [PaymentItem], metadata {pagination}}.
        UserPrefRoutes.user(s, "GET", "/subscription/api/v1/invoices", (r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            synchronized (state) {
                for (JsonObject p : u.payments) {
                    if (r.q("state") == null || r.q("state").isEmpty() || r.q("state").equalsIgnoreCase(Catalogue.str(p, "state"))) {
                        list.add(p);
                    }
                }
            }
            int offset = r.qInt("offset", 0);
            int limit = r.qInt("limit", 20);
            JsonArray items = new JsonArray();
            for (JsonObject p : Catalogue.slice(list, offset, limit)) {
                items.add(p);
            }
            JsonObject metadata = new JsonObject();
            metadata.add("pagination", Catalogue.pagination(list.size(), offset, limit));
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.add("metadata", metadata);
            return Reply.json(o);
        });
    }

    /** 402: the payment was not completed. */
    static Reply unpaid(BackendStub s, State.User u, String packageId) {
        s.log("purchase of " + packageId + " by user " + u.id + " refused: payment not completed");
        return Reply.error(402, "PAYMENT_NOT_COMPLETED", "payment was not completed");
    }

    /** PackageItem: id, readableId, name, status, prices, billing period, type, texts. */
    static JsonObject packageItem(State state, JsonObject p) {
        JsonObject local = new JsonObject();
        local.addProperty("countryCode", state.setting("country"));
        local.addProperty("price", p.get("price").getAsDouble());
        local.addProperty("currency", Catalogue.str(p, "currency"));
        JsonObject analytics = new JsonObject();
        analytics.addProperty("name", Catalogue.str(p, "name"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Catalogue.str(p, "id"));
        o.addProperty("readableId", Catalogue.str(p, "readableId"));
        o.addProperty("name", Catalogue.str(p, "name"));
        o.addProperty("status", "ACTIVE");
        o.addProperty("standardPrice", p.get("price").getAsDouble());
        o.addProperty("currency", Catalogue.str(p, "currency"));
        o.add("localPrice", local);
        o.addProperty("billingPeriod", Catalogue.str(p, "billingPeriod"));
        o.addProperty("numberOfDays", Catalogue.num(p, "numberOfDays"));
        o.addProperty("packageType", Catalogue.str(p, "packageType"));
        o.addProperty("description", Catalogue.str(p, "description"));
        o.addProperty("badgeText", Catalogue.str(p, "badgeText"));
        o.add("benefits", p.get("benefits"));
        o.add("analytics", analytics);
        return o;
    }
}
