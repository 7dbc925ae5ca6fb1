/*
 * TextView that applies the shared regular Roboto typeface from TypefaceCache, so all instances
 * reuse one loaded font.
 */
package com.alberia.bioscope.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

//with custom font
public class TextViewRobotoRegular extends TextView {
    public TextViewRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor applies the font; it is the one used when inflating from XML.
        setTypeface(context);
    }

    private void setTypeface(Context context) {
        setTypeface(TypefaceCache.getInstance(context).getTypeface());
    }
}
