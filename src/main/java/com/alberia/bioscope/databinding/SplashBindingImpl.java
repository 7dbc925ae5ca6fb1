/*
 * Concrete splash binding that maps the inflated layout's views into an array, passes three of
 * them to SplashBinding and tracks one dirty flag. Construction marks the binding dirty and
 * requests a rebind; executeBindings only clears the flag, and hasPendingBindings reports whether
 * it is still set.
 */
package com.alberia.bioscope.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

public class SplashBindingImpl extends SplashBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Version text, logo and progress bar take slots 1, 2 and 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_view_version, 1);
        sViewsWithIds.put(R.id.ivSplashLogo, 2);
        sViewsWithIds.put(R.id.progressBar3, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings() reports pending work before executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout mRoot;

    public SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered from slot order: logo (2), progress bar (3), version text (1).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[1]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag under the lock, then requests a rebind outside it; executeBindings later
     * clears the flag back to 0.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
