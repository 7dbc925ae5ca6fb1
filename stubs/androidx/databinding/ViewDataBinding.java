/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not
 * served here: the base of the generated binding classes. A binding holds its layout's root and
 * the views it found by id; this app binds no variables or expressions.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;
    protected final DataBindingComponent mBindingComponent;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
