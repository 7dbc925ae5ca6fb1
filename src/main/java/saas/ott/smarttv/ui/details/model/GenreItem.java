/*
 * Maps one JSON genre object to its name; Gson ignores any other keys in that object.
 */
package saas.ott.smarttv.ui.details.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One genre of a content, shown by name.
 */
public class GenreItem implements Serializable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
