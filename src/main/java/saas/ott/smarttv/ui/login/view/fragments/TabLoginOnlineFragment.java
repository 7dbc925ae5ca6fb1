/*
 * Shows a login code in one text view on the online tab, filled through the two CodeListener
 * callbacks. showCode sets the code only while the view is empty, so repeated calls keep the first
 * code, and updateCode overwrites it each time. Both callbacks return early unless the fragment is
 * resumed, visible and added. They read the binding through null checks because onDestroyView
 * clears it. Companion.getInstance hands out the fragment kept in the static field and creates one
 * only when that field is null.
 */
package saas.ott.smarttv.ui.login.view.fragments;

import ag.TabLoginOnlineFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alberia.bioscope.R;

import di.Logger;

import saas.ott.smarttv.ui.base.BaseFragment;

import xg.CodeListener;

public final class TabLoginOnlineFragment extends BaseFragment implements CodeListener {
    private static TabLoginOnlineFragment instance;
    /**
     * Static holder, so callers write TabLoginOnlineFragment.Companion.getInstance(). Its
     * constructor is private, so this is the only Companion object.
     */
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window.
     */
    private TabLoginOnlineFragmentBinding binding;

    @Override
    public int getLayoutResId() { return R.layout.fragment_tab_login_online; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (TabLoginOnlineFragmentBinding) DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        Logger.logFragmentEntry(BaseFragment.Companion.getLogTag(), this.getSimpleClassName());

        initObservers();
        initViews();

        TabLoginOnlineFragmentBinding tabLoginOnlineFragmentBinding = this.binding;
        return tabLoginOnlineFragmentBinding != null ? tabLoginOnlineFragmentBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment may outlive its views through the static field, so it must drop its
        // reference to the destroyed view hierarchy here.
        this.binding = null;
    }

    private final void initObservers() {}

    private final void initViews() {}

    @Override
    public void showCode(String code, String timer) {
        // Callbacks that arrive while the fragment is paused, hidden or detached are dropped, not
        // queued.
        if (!isResumed()
                || !isVisible()
                || !isAdded())
            return;

        CharSequence text = null;
        if (this.binding != null) {
            TextView textView = this.binding.codeText;
            if (textView != null) {
                text = textView.getText();
            }
        }
        // An empty string counts as no code, the same as a missing view. For example,
        // showCode("A1") on an empty view sets A1, and a later showCode("B2") sees "A1" and leaves
        // it unchanged.
        boolean textNotPresent = text == null || text.length() == 0;

        // Only fill in the code if none is shown yet.
        if (textNotPresent) {
            TextView textView;
            TabLoginOnlineFragmentBinding tabLoginOnlineFragmentBinding = this.binding;
            if (tabLoginOnlineFragmentBinding != null) {
                textView = tabLoginOnlineFragmentBinding.codeText;
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setText(code);
            }
        }
    }

    /**
     * Unlike showCode, this replaces any code already shown, behind the same resumed, visible and
     * added guard.
     */
    @Override
    public void updateCode(String code) {
        if (!isResumed()
                || !isVisible()
                || !isAdded())
            return;

        TextView textView;
        TabLoginOnlineFragmentBinding tabLoginOnlineFragmentBinding = this.binding;
        if (tabLoginOnlineFragmentBinding != null) {
            textView = tabLoginOnlineFragmentBinding.codeText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(code);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the fragment held in the static field and creates one only when the field is
         * null, so every call returns the same object until setCurrentInstance changes it.
         */
        public final Fragment getInstance() {
            if (TabLoginOnlineFragment.getCurrentInstance() == null) {
                TabLoginOnlineFragment.setCurrentInstance(new TabLoginOnlineFragment());
            }
            return TabLoginOnlineFragment.getCurrentInstance();
        }
    }

    public static final TabLoginOnlineFragment getCurrentInstance() {
        return instance;
    }

    /**
     * Accepts null, which makes the next getInstance call build a new fragment.
     */
    public static final void setCurrentInstance(TabLoginOnlineFragment tabLoginOnlineFragment) {
        instance = tabLoginOnlineFragment;
    }
}
