/*
 * Concrete login binding that maps the inflated layout's views into an array, hands three of them
 * to LoginBinding and tracks one dirty flag. Construction marks the binding dirty and requests a
 * rebind; executeBindings only clears the flag, and hasPendingBindings reports whether it is still
 * set.
 */
package com.alberia.bioscope.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

public class LoginBindingImpl extends LoginBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids fill
     * slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_Login_Screen_LogoBioscope, 1);
        sViewsWithIds.put(R.id.btn_phone_login, 2);
        sViewsWithIds.put(R.id.btLogin, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings() reports pending work before executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout mRoot;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three mapped views; sIncludes is null, so no included layouts
        // are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, so 3 is the login button, 2 the phone-login view and 1 the
        // logo.
        super(bindingComponent, root, 0, (Button) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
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

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
