/*
 * NavArgs holder that carries the series' ContentDetails unchanged. It is built from a Bundle by
 * fromBundle or directly from the constructor.
 */
package viewmodel;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import saas.ott.smarttv.ui.details.model.ContentDetails;

/**
 * The arguments of the series screen's navigation destination: the series' details under
 * "content".
 */
public class MultipartVodViewModel implements NavArgs {

    private final ContentDetails contentDetails;

    public MultipartVodViewModel(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
    }

    /**
     * Reads the arguments; NavArgsLazy calls it by name. A missing "content" argument throws.
     */
    public static MultipartVodViewModel fromBundle(Bundle bundle) {
        // The class loader is set before reading, so the serializable ContentDetails can be
        // resolved from the bundle.
        bundle.setClassLoader(MultipartVodViewModel.class.getClassLoader());
        // A key that is present with a null value passes this check and gives null details. A
        // value of another type makes the cast throw.
        if (!bundle.containsKey("content")) {
            throw new IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue");
        }
        return new MultipartVodViewModel((ContentDetails) bundle.getSerializable("content"));
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }
}
