/*
 * Callbacks a backend request reports through: loading, an error answer, or a failure message.
 */
package xf;

import saas.ott.smarttv.data.BaseErrorRes;

/**
 * Outcome of a backend request that has no answer of its own to hand on.
 */
public interface ApiCallback {

    void onLoading();

    void onError(BaseErrorRes baseErrorRes);

    void onFailure(String errorMsg);
}
