/*
 * Base for leanback fragments that inflate a layout chosen by subclasses and forward UI feedback
 * to the hosting activity. Errors, toasts, messages and page tracking reach the host only when it
 * is a BaseActivity and are dropped otherwise. Loading feedback uses a shared LoadingDialog.
 * onAttach installs an AppInstanceStore as preferencesHelper, so the helper must not be read
 * before attach.
 */
package saas.ott.smarttv.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import error.ErrorType;

import kotlin.NotImplementedError;

import zf.AppInstanceStore;
import zf.DeviceInfo;

import saas.ott.custom_leanback.app.BaseSupportFragment;

import util.LoadingDialog;
import di.Logger;

import cg.BaseActivity;
import view.BaseView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends BaseSupportFragment implements BaseView {

    /**
     * Companion mirrors a Kotlin companion object, and its accessors return the same key and tag
     * as the static methods.
     */
    public static final Companion Companion = new Companion(null);
    private static final String pageNameKey = "PAGE_NAME";
    public DeviceInfo preferencesHelper;
    /**
     * Tag for this class's logs; it matches the value returned by Companion.getLogTag.
     */
    private final String logTag = "BaseActivity";

    public static final String readPageNameKey() {
        return pageNameKey;
    }

    public static final String getPageNameKey() {
        return Companion.getPageNameKey();
    }

    public static final String getLogTag() {
        return Companion.getLogTag();
    }

    @Override
    public void showError(ErrorType errorType, int message) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        if (getHostListener() != null) {
            BaseActivity baseActivity = getHostListener();
            Intrinsics.checkNotNull(baseActivity);
            baseActivity.showError(errorType, message);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A new AppInstanceStore is created on each attach and bound to the attaching context.
        setPreferencesHelper(new AppInstanceStore(context));
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.log(logTag, "onError() called with: message = [" + message + ']');
    }

    @Override
    public void onBack() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onRefresh() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onRetry() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (getHostListener() != null) {
            BaseActivity baseActivity = getHostListener();
            Intrinsics.checkNotNull(baseActivity);
            baseActivity.showToast(msg);
        }
    }

    @Override
    public void hideLoading() {
        Log.d(logTag, "hideLoading() called");
        try {
            // Exceptions from hiding the dialog are printed instead of propagated.
            LoadingDialog.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        Log.d(logTag, "showLoading() called");
        try {
            // getActivity() may be null when this runs, so errors from showing the dialog are caught and
            // printed.
            if (!LoadingDialog.isShowing()) {
                LoadingDialog.show(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the string resource, then routes it through showMessage, so nothing shows without a
     * BaseActivity host. getString needs the fragment to be attached.
     */
    public void showMessageRes(int resId) {
        showMessage(getString(resId));
        Log.d(logTag, "showMessage() called with: resId = [" + resId + ']');
    }

    public String getSimpleClassName() {
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        return simpleName;
    }

    /**
     * Returns null when the fragment is detached or hosted by any other activity type, which is
     * what each forwarding method checks.
     */
    protected BaseActivity getHostListener() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        }
        return null;
    }

    /**
     * screenName may be null, since only pageName is checked.
     */
    public void trackPage(String pageName, String screenName) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        if (getHostListener() != null) {
            BaseActivity baseActivity = getHostListener();
            Intrinsics.checkNotNull(baseActivity);
            baseActivity.trackPage(pageName, screenName);
        }
    }

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    public void showMessage(String message) {
        if (getHostListener() != null) {
            BaseActivity baseActivity = getHostListener();
            if (baseActivity != null) {
                baseActivity.showMessage(message);
            }
        }
    }

    /**
     * Goes through requirePreferencesHelper, so a read before onAttach hits the
     * uninitialised-property path.
     */
    public DeviceInfo getPreferencesHelper() {
        return requirePreferencesHelper();
    }

    /**
     * When the helper is unset, "preferencesHelper" is passed to throwUninitializedPropertyAccessException and null is returned.
     */
    public final DeviceInfo requirePreferencesHelper() {
        DeviceInfo deviceInfo = this.preferencesHelper;
        if (deviceInfo != null) {
            return deviceInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
        return null;
    }

    public final void setPreferencesHelper(DeviceInfo deviceInfo) {
        // Rejects null, so the field stays non-null once it has been set.
        Intrinsics.checkNotNullParameter(deviceInfo, "<set-?>");
        this.preferencesHelper = deviceInfo;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getPageNameKey() {
            return BaseFragment.readPageNameKey();
        }

        public final String getLogTag() {
            return "BaseActivity";
        }

        private Companion() {
        }
    }
}
