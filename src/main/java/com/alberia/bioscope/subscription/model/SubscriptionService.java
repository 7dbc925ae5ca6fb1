package com.alberia.bioscope.subscription.model;

import java.util.List;

import m.b;
import m.q.a;
import m.q.e_2;
import m.q.l_2;
import m.q.p;
import m.q.q;

/**
 * getPackagesPlan and getSubscribedPlan use the same "{locale}/tvio/packages" path. They differ
 * only in the extra parameters they send.
 */
public interface SubscriptionService {

    @e_2("{locale}/tvio/packages")
    b<List<PackageInfo>> getPackagesPlan(@p("locale") String language,
                                         @q("gateway") String gateway,
                                         @q("type") String type,
                                         @q("bongoId") String bongoid);

    @e_2("{locale}/tvio/packages")
    b<List<PackageInfo>> getSubscribedPlan(@p("locale") String language,
                                           @q("action") String actionType);

    /**
     * The body object is serialized as the request body. Here it is a JsonObject holding
     * "channel".
     */
    @l_2("user/check-datapack-status")
    b<ResSubsCheck> checkSubscription(@a Object m);

}
