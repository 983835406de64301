package com.valrerex.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Decoding and fitting of photos to the video's size.
 */
public class FileUtils {

    /** The photo of the file, or null when it can't be decoded. */
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The bitmap scaled to fit inside w x h, keeping its aspect. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        float s = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * s)),
                Math.max(1, Math.round(bitmap.getHeight() * s)), true);
    }

    /**
     * A w x h picture: the scaled photo (times scale) centred on black, over the full photo cropped
     * to fill at backgroundAlpha (0 = none).
     */
    public static Bitmap createFitBitmap(Bitmap full, Bitmap scaled, int w, int h, float scale,
                                         float backgroundAlpha) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round(backgroundAlpha * 255));
        drawCentered(canvas, full, Math.max(w / (float) full.getWidth(), h / (float) full.getHeight()), paint);
        paint.setAlpha(255);
        drawCentered(canvas, scaled, scale, paint);
        return out;
    }

    private static void drawCentered(Canvas canvas, Bitmap bitmap, float scale, Paint paint) {
        canvas.save();
        canvas.translate(canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
        canvas.restore();
    }
}
