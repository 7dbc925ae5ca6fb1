/*
 * Hosts the home screen of the TV app. On creation it inflates the layout and places one
 * HomeFragment in the main frame when the network is up, and it may show a dialog that restricts
 * international users. A back press that reaches it while the home fragment shows its headers ends
 * the process, and destruction clears shared caches before the framework teardown.
 */
package saas.ott.smarttv.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import cg.BaseActivity;
import base.DialogActionListener;

import com.alberia.bioscope.R;

import di.DeviceUtils;

import dialog.MessageDialog;

import cleanup.ResourceCleaner;

import presenters.WidgetPresenter;

import saas.ott.smarttv.MainApplication;

import common.ImageCache;

public class HomeActivity extends BaseActivity {

    /**
     * Does nothing when offline or when a fragment tagged "BrowseHomeFragment" already exists, so
     * repeated calls never stack a second home fragment. It also sets the shared
     * MainApplication.isEnabled flag and keeps the screen on. Any exception is only printed.
     */
    private void loadHomeFragment() {
        try {
            if (DeviceUtils.isNetworkAvailable(this)) {
                if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag("BrowseHomeFragment") == null) {
                    FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
                    fTransaction.replace(R.id.mainFrameLayout, HomeFragment.newInstance(""), "BrowseHomeFragment");
                    fTransaction.commit();
                    MainApplication.isEnabled = true;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRestrictedUserDialog() {
        // The message is formatted with the country's display name, taken from a Locale built from
        // the country code alone, and with the raw code. Only onConfirm closes the dialog;
        // onCancel does nothing.
        final MessageDialog dialog = MessageDialog.create(getString(R.string.international_user_restriction_msg, new java.util.Locale("", DeviceUtils.getCountryCode()).getDisplayCountry(), DeviceUtils.getCountryCode()));
        dialog.setActionListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getFragmentManager(), "restrict_int_users");
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it, and FLAG_ACTIVITY_CLEAR_TOP
        // reuses an existing instance by finishing the activities above it.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The process is then killed only when online, the
        // home fragment exists and headers are visible, and finishAffinity runs before that only
        // when the intent carries a true "EXIT" extra.
        super.onBackPressed();
        try {
            if (DeviceUtils.isNetworkAvailable(this)) {
                // Headers visibility is read from the static field that HomeFragment.onHeadersTransitionStop keeps up
                // to date.
                if (getSupportFragmentManager().findFragmentByTag("BrowseHomeFragment") != null && WidgetPresenter.headersVisible) {
                    if (getIntent().getBooleanExtra("EXIT", false)) {
                        finishAffinity();
                    }
                    Process.killProcess(Process.myPid());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home );
        loadHomeFragment();
        //show the restriction to international users outside BD.
        if (DeviceUtils.isInternational() && !DeviceUtils.getCountryCode().equalsIgnoreCase("BD"))
        {
            showRestrictedUserDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Shared resources and the image cache are cleared before the framework's own teardown
        // runs.
        ResourceCleaner.clean();
        ImageCache.clear();
        super.onDestroy();
    }
}
