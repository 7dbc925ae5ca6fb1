/*
 * Inflates the activity_package layout without a parent and looks up its close button and recycler
 * view once, in the private constructor. Callers reach those views through the public fields and
 * the inflated tree through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;

/**
 * View binding of layout activity_package.
 */
public final class ActivityPackageBinding {

    private final View root;
    public final View btClose;
    public final RecyclerView recyclerView;

    private ActivityPackageBinding(View root) {
        this.root = root;
        this.btClose = root.findViewById(R.id.btClose);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ActivityPackageBinding inflate(LayoutInflater inflater) {
        return new ActivityPackageBinding(inflater.inflate(R.layout.activity_package, null, false));
    }

    public View getRoot() {
        return root;
    }
}
