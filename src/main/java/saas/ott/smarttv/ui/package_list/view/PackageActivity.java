/*
 * Shows package items in a RecyclerView and receives the package-list and coupon results through
 * the view callbacks it implements. onCreate sets up the binding, reads the session values and the
 * KEY_BONGO_ID and KEY_IS_TVOD intent extras, and builds a PackagePresenterImpl from this
 * activity, a new PackageInteractor and the session. initView then configures the list and calls
 * loadPackages, which asks the presenter for packages. A non-empty result is handed to the
 * PackageAdapter, and a failure message is shown as an error.
 */
package saas.ott.smarttv.ui.package_list.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.ActivityPackageBinding;

import cg.BaseActivity;

import di.DeviceUtils;
import di.Logger;

import adapters.PackageAdapter;

import java.util.List;

import analyticsmodel.AnalyticsParams;

import tracking.EventLogger;

import saas.ott.smarttv.ui.subscription.model.Subscription;

import contracts.CouponView;
import contracts.PackageListView;
import contracts.PackagePresenter;

import presenters.PackagePresenterImpl;

import interactors.PackageInteractor;

public final class PackageActivity extends BaseActivity implements PackageListView, CouponView {

    public static final Companion companion = new Companion();

    public ActivityPackageBinding binding;

    private PackagePresenter presenter;

    private CouponView view;

    private PackageAdapter adapter = new PackageAdapter();

    private String sessionToken = "";

    private String sessionId = "";

    /**
     * Content id from the KEY_BONGO_ID extra; it reaches the presenter only on the branch of
     * loadPackages taken when shouldUseBongoId returns true.
     */
    private String bongoId = "";

    /**
     * Taken from the KEY_IS_TVOD extra, and false when the extra is absent.
     */
    private boolean isTvod;

    private Context context;

    /**
     * Static, so the analytics params captured in initView are shared by every instance and stay
     * set after the activity ends, until the next initView replaces them.
     */
    private static AnalyticsParams packageInfo;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be set before setContentView and before initView, because initView
        // reaches every view through getBinding.
        setBinding(ActivityPackageBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        context = this;

        // Session values are read once at creation. Without a stored token the session token is
        // empty.
        this.sessionToken = getSession().getSessionToken().toString();
        this.sessionId = getSession().getSessionId().toString();
        this.bongoId = getIntent().getStringExtra("KEY_BONGO_ID");
        this.isTvod = getIntent().getBooleanExtra("KEY_IS_TVOD", false);
        this.view = this;

        // The presenter has to exist before initView runs, because initView ends in loadPackages,
        // which calls the presenter without a null check.
        this.presenter = new PackagePresenterImpl(this, new PackageInteractor(), getSession());

        initView();
    }

    public final ActivityPackageBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ActivityPackageBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onRefresh() {
        // This guard ignores refreshes that arrive before onCreate has created the presenter.
        if (this.presenter != null) {
            loadPackages();
        }
    }

    // Packages are currently always requested without a content filter.
    private final boolean shouldUseBongoId() {
        return false;
    }

    private final void initView() {
        // The close button is shown only on TV devices; everywhere else it is GONE and takes no
        // layout space.
        if (DeviceUtils.isTv()) {
            getBinding().btClose.setVisibility(View.VISIBLE);
        } else {
            getBinding().btClose.setVisibility(View.GONE);
        }

        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        getBinding().recyclerView.setAdapter(this.adapter);

        Log.d("PackageActivity", "initView: " + EventLogger.getAnalyticsParams());

        // Keeps a snapshot of the analytics params as they are when the list is first set up.
        packageInfo = EventLogger.getAnalyticsParams();

        loadPackages();
    }

    public final void btCloseClick(View view) {
        onBackPressed();
    }

    private final void loadPackages() {
        if (shouldUseBongoId()) {
            this.presenter.requestPackages(this.bongoId);
        } else {
            // Passing null requests packages with no content id attached.
            this.presenter.requestPackages(null);
        }
    }

    @Override
    public void showPackageList(List list) {
        Log.d("PackageActivity", "onGetPackageList() called with: items = " + list);

        // A null or empty result leaves the adapter untouched, so items from an earlier load stay
        // on screen.
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        this.adapter.setItems(list);
    }

    @Override
    public void onPackageListFailure(String msg) {
        Logger.log("PackageActivity", "onGetPackageListFailure() called with: msg = " + msg);
        // A null message is logged but shows nothing to the user.
        if (msg != null) {
            showErrorMessage(msg);
        }
    }

    @Override
    public void onCouponRedeemSuccess(Subscription subscription) {
        // A coupon outcome is only logged here; nothing on screen changes.
        Logger.log("PackageActivity", "onCouponRedeemSuccess() called with: subscription = " + subscription);
    }

    @Override
    public void onCouponRedeemFailure(String msg) {
        Log.d("PackageActivity", "onCouponRedeemFailure() called with: msg = " + msg);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
