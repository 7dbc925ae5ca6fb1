/*
 * Gson model of a label in two languages, read from the "en" and "bn" JSON keys; DrawerMenu
 * chooses between them by language mode.
 */
package saas.ott.smarttv.ui.splash.model.drawer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Name {
    @SerializedName("en")
    @Expose
    private String en;
    @SerializedName("bn")
    @Expose
    private String bn;

    public String getBengaliName() {
        return bn;
    }

    public String getEnglishName() {
        return en;
    }

    public Name(String en,String bn) {
        this.en = en;
        this.bn = bn;
    }
}
