/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not
 * served here: the component handed to generated bindings. The app defines no binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
