/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not
 * served here: the base of the generated binding classes. A binding holds its layout's root and
 * the views it found (by id, or by the "layout/..." and "binding_N" tags the data-binding
 * compiler writes); this app binds no variables or expressions, so executeBindings and
 * hasPendingBindings default to "nothing to bind".
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The binding each root view belongs to (the runtime keeps it in a view tag). */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private static final Handler sUiThreadHandler = new Handler(Looper.getMainLooper());

    private final View root;
    protected final DataBindingComponent mBindingComponent;

    /** True while a rebind is posted and has not run yet. */
    private boolean mPendingRebind;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * localFieldCount is ignored and no field observers are made, unlike the library, which sizes
     * them by it.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Writes the binding's expressions into its views. Generated bindings override it; a binding
     * without expressions has nothing to write.
     */
    protected void executeBindings() {
    }

    /**
     * Whether some expression has changed since the last executeBindings. A binding without
     * expressions never has pending work.
     */
    public boolean hasPendingBindings() {
        // Abstract in the library, where each generated binding reports its own dirty flags; false
        // here keeps executePendingBindings from calling executeBindings.
        return false;
    }

    /** Runs executeBindings now when there is pending work. Must be called on the UI thread. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executePendingBindings on the UI thread, once, however often it is called. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Always posts through a main-looper Handler, unlike the library, which uses Choreographer
        // frame callbacks where available and skips the rebind while a lifecycle owner is not
        // started.
        sUiThreadHandler.post(mRebindRunnable);
    }

    /** Marks view as the root of this binding, so mapBindings of an outer layout skips it. */
    protected void setRootTag(View view) {
        sRootBindings.put(view, this);
    }

    /** The binding whose root view is view, or null. */
    static ViewDataBinding getBinding(View view) {
        return view == null ? null : sRootBindings.get(view);
    }

    /**
     * Walks the views under root and returns an array of numBindings slots: a view tagged
     * "layout/<name>_N" (the root) or "binding_N" goes to slot N, a view whose id viewsWithIds
     * maps to a slot goes there. Views that already belong to another binding are skipped with
     * their children. This app's layouts include no bound layouts, so includes is null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = Integer.parseInt(tag.substring(underscoreIndex + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        // includes is never read, unlike the library, which binds the included layouts it lists
        // while walking the children.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(bindingComponent, viewGroup.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The layouts a binding's layout includes with their own bindings. This app's layouts include
     * none, so the generated bindings pass null.
     */
    protected static class IncludedLayouts {
    }
}
