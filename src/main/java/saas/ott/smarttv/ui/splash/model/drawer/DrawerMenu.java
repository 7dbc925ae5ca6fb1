/*
 * Gson model of one navigation drawer entry, with a constructor for building entries in code.
 * getLocalizedName picks the Bengali or English label from the nested Name according to
 * AppConfig.isBengali().
 */
package saas.ott.smarttv.ui.splash.model.drawer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import di.AppConfig;

@SuppressWarnings("unused")
public class DrawerMenu {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private Name name;
    @SerializedName("platformId")
    @Expose
    private String platformId;
    @SerializedName("pageId")
    @Expose
    private String pageId;
    /**
     * Boxed Integer, so it stays null when the JSON omits "position".
     */
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("iconType")
    @Expose
    private String iconType;
    @SerializedName("pageSlug")
    @Expose
    private String pageSlug;

    @SerializedName("icon")
    @Expose
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getPageSlug() {
        return pageSlug;
    }

    /**
     * Uses the "bn" name in Bengali mode and "en" otherwise. Menus built with the constructor
     * below have only an English name, which serves both modes.
     */
    public String getLocalizedName() {
        // name is used without a check, so an entry parsed without a "name" object throws
        // NullPointerException here.
        if (AppConfig.isBengali()) {
            return name.getBengaliName();
        } else {
            return name.getEnglishName();
        }
    }

    /**
     * Sets only id, pageSlug, name and icon; type, platformId, pageId, position and iconType stay
     * null.
     */
    public DrawerMenu(String id,String pageSlug,String englishName,String icon){
        this.id = id;
        this.pageSlug = pageSlug;
        this.name = new Name(englishName,englishName);
        this.icon = icon;
    }
}
