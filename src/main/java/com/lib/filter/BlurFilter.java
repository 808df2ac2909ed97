/*
 * Blurs a bitmap with RenderScript's intrinsic blur. The source is first scaled to 40% per side
 * without filtering, then run from an input allocation through ScriptIntrinsicBlur into an output
 * allocation. The output is copied into a bitmap built from the scaled source, and the script,
 * both allocations and the RenderScript context are destroyed before returning.
 */
package com.lib.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@SuppressLint("NewApi") public class BlurFilter {
    public static Bitmap blurBitmap(Context context, Bitmap sourceBitmap, float blurRadius) {
        float scaleRatio = 0.4f;
        // The returned image keeps the reduced size, with each side rounded: a 1000x500 source
        // comes back as 400x200.
        sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap,
                Math.round(sourceBitmap.getWidth() * scaleRatio),
                Math.round(sourceBitmap.getHeight() * scaleRatio), false);
        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap);
        final RenderScript rs = RenderScript.create(context);
        final Allocation input = Allocation.createFromBitmap(rs, sourceBitmap);
        final Allocation output = Allocation.createFromBitmap(rs, bitmap);
        final ScriptIntrinsicBlur scriptIntrinsicBlur =
                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setRadius(blurRadius);
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(bitmap);
        scriptIntrinsicBlur.destroy();
        input.destroy();
        output.destroy();
        rs.destroy();
        return bitmap;
    }
}
