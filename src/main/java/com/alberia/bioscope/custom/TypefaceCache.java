/*
 * Lazy singleton that loads Roboto font files from assets once and hands out the regular face.
 */
package com.alberia.bioscope.custom;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceCache {
    /**
     * Public and mutable; setting it to null makes the next getInstance load the fonts again.
     */
    public static TypefaceCache instance;
    Typeface robotoRegular;

    public static TypefaceCache getInstance(Context context) {
        // The context from the first call does the loading, and contexts passed on later calls are
        // ignored.
        if (instance == null) {
            instance = new TypefaceCache();
            instance.loadTypefaces(context);
        }
        return instance;
    }

    public Typeface getTypeface() {
        return robotoRegular;
    }

    public void loadTypefaces(Context context) {
        // instance is assigned before loading, so if createFromAsset throws, later calls get the
        // cached instance with a null typeface.
        robotoRegular = Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf");
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "roboto_medium.ttf");
        Typeface robotoBold = Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf");

    }
}
