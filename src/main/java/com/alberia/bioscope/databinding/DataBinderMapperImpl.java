/*
 * Part of the Android data binding lookup: given a layout id and its root view, it returns the
 * matching binding or null. A SparseIntArray turns the layout id into a case number. The root
 * view's tag is then checked against the expected name before the binding is built.
 */
package com.alberia.bioscope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

/**
 * Resolves binding classes for this version's own data-binding layouts (view_login,
 * fragment_user_account_info). activity_splash is shared with the other version and bound by its
 * mapper. A layout id it does not know yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local case number; 0 (absent) means not ours.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);
    static {
        layoutIds.put(R.layout.view_login, 1);
        layoutIds.put(R.layout.fragment_user_account_info, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unregistered id, which skips straight to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Every registered layout's root carries the tag "layout/<name>_0".
            final Object tag = view.getTag();
            // A registered layout whose root has no tag fails at once with a RuntimeException
            // instead of binding the view.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/view_login_0".equals(tag)) {
                        return new LoginBindingImpl(bindingComponent, view);
                    }
                    // A tag from any other layout is rejected, with the received tag in the
                    // message.
                    throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_user_account_info_0".equals(tag)) {
                        return new ProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_account_info is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of these layouts has a merge root, so none binds several root views.
        return null;
    }
}
