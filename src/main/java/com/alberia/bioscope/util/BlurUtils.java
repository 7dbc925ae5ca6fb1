package com.alberia.bioscope.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

    /**
     * Blurs an image after scaling it down; the result keeps the reduced size.
     *
     * @param ctx the context used to create the RenderScript.
     * @param image the image to be blurred.
     * @param scale the amount to scale the image down prior to blurring.
     * @param radius the radius of the blur.
     * @return a blurred scaled image.
     */
    public static Bitmap blurBitmap(Context ctx, Bitmap image, float scale, float radius) {
        // Sizes round to the nearest pixel, so a tiny image can round to 0, e.g. 4 px at 0.1.
        // createScaledBitmap throws for a zero size.
        int width = Math.round(image.getWidth() * scale);
        int height = Math.round(image.getHeight() * scale);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(ctx);
        // U8_4 means four 8-bit channels, matching ARGB_8888 bitmaps.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // ScriptIntrinsicBlur accepts only radii above 0 and up to 25.
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
