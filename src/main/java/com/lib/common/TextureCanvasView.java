package com.lib.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the texture it is given; that bitmap is also the shared result the text screen shows.
 */
public class TextureCanvasView extends View {
    public static Bitmap resultBitmap;
    private Bitmap texture;

    public TextureCanvasView(Context context) {
        super(context);
    }

    public void setTexture(Bitmap texture) {
        this.texture = texture;
        // resultBitmap is static, so the last texture set on any instance is the shared result.
        resultBitmap = texture;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (texture != null) {
            canvas.drawBitmap(texture, 0, 0, null);
        }
    }
}
