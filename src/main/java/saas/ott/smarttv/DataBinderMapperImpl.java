/*
 * Maps a layout resource id and its root view to a binding object for eight layouts. A static
 * table turns each R.layout id into a case number from 1 to 8. getDataBinder looks that number up,
 * requires the view's tag to equal the matching "layout/<name>_0" string, and builds the matching
 * binding class. Layouts that are not in the table yield null, and getDependencies lists one
 * further mapper, from the base adapters library.
 */
package saas.ott.smarttv;

import ag.ActivitySplashBinding;
import ag.LoginFragmentBinding;
import ag.FragmentSettingBinding;
import ag.FragmentTabApplyCouponBinding;
import ag.FragmentTabLoginBinding;
import ag.TabLoginOnlineFragmentBinding;
import ag.FragmentTabLoginPhoneBinding;
import ag.TabLoginQrFragmentBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl  extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are case numbers. SparseIntArray.get returns 0 for a
     * missing key, so 0 means the layout is not handled here and the valid numbers start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(8);
    static {
        // Each number put here must match the case label below that builds this layout's binding.
        // For example, fragment_login maps to 2, and case 2 checks for the tag
        // layout/fragment_login_0 and builds LoginFragmentBinding.
        layoutIds.put(R.layout.activity_splash, 1);
        layoutIds.put(R.layout.fragment_login, 2);
        layoutIds.put(R.layout.fragment_setting, 3);
        layoutIds.put(R.layout.fragment_tab_apply_coupon, 4);
        layoutIds.put(R.layout.fragment_tab_login, 5);
        layoutIds.put(R.layout.fragment_tab_login_online, 6);
        layoutIds.put(R.layout.fragment_tab_login_phone, 7);
        layoutIds.put(R.layout.fragment_tab_login_qr, 8);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> getDependencies() {
        // The capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout id that was never put in the table this is 0, so the check below fails and
        // the method falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout must come with a tagged root view. An untagged view throws instead of
            // producing a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // Only the exact tag string is accepted. A view tagged for another layout or
                    // variant throws rather than being bound with the wrong class.
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_tab_apply_coupon_0".equals(tag)) {
                        return new FragmentTabApplyCouponBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_apply_coupon is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_tab_login_0".equals(tag)) {
                        return new FragmentTabLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_login is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_tab_login_online_0".equals(tag)) {
                        return new TabLoginOnlineFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_login_online is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_tab_login_phone_0".equals(tag)) {
                        return new FragmentTabLoginPhoneBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_login_phone is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_tab_login_qr_0".equals(tag)) {
                        return new TabLoginQrFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_login_qr is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only for layout ids missing from the table, because every case from 1 to
        // 8 either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read on
        // an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for layouts in the table. An untagged
            // first view throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
