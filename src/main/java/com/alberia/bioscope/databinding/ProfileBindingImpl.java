/*
 * Concrete profile binding that maps the inflated layout's views into an array, passes seven of
 * them to ProfileBinding and tracks one dirty flag. Construction marks the binding dirty and
 * requests a rebind; executeBindings only clears the flag, and hasPendingBindings reports whether
 * it is still set.
 */
package com.alberia.bioscope.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

public class ProfileBindingImpl extends ProfileBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Seven view ids take slots 1 to 7 in the bindings array; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_profile, 1);
        sViewsWithIds.put(R.id.text_user_name, 2);
        sViewsWithIds.put(R.id.text_user_mobile_no, 3);
        sViewsWithIds.put(R.id.text_plan_title, 4);
        sViewsWithIds.put(R.id.text_plan_cost, 5);
        sViewsWithIds.put(R.id.text_plan_end_time, 6);
        sViewsWithIds.put(R.id.btn_logout, 7);
    }

    /**
     * Starts at -1 so hasPendingBindings() reports pending work before executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout mRoot;

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by their sViewsWithIds index, so slot 7 is the logout button and slot 1
        // the profile layout; the argument order differs from the slot order.
        super(bindingComponent, root, 0, (Button) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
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
     * Sets the flag under the lock, then calls requestRebind() outside it.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
