package com.valrerex.core.transition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * The mask transitions between two photos. A mask is opaque where the second photo shows; it grows
 * from nothing (frame 0) to the whole picture (frame fps - 1).
 */
public class TransitionViews {
    /** Frames per transition. */
    public static final int fps = 60;
    private static Paint maskPaint;
    private static Paint cutPaint;
    private static Bitmap layer;

    /** Makes the paints and drops the last transition's working layer. */
    public static void init() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.BLACK);
        cutPaint = new Paint();
        cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        layer = null;
    }

    public enum AnimationView {
        CIRCLE_IN, CIRCLE_OUT, CIRCLE_LEFT_TOP, CIRCLE_LEFT_BOTTOM, CIRCLE_RIGHT_TOP, CIRCLE_RIGHT_BOTTOM,
        CROSS_IN, CROSS_OUT, DIAMOND_IN, DIAMOND_OUT, ECLIPSE_IN, FOUR_TRIANGLE,
        HORIZONTAL_RECT, HORIZONTAL_COLUMN_DOWNMASK, LEAF, OPEN_DOOR, PIN_WHEEL,
        SKEW_LEFT_MEARGE, SKEW_LEFT_SPLIT, SKEW_RIGHT_MEARGE, SKEW_RIGHT_SPLIT,
        SQUARE_IN, SQUARE_OUT, VERTICAL_RECT, WIND_MILL;

        /** The mask of frame count. "In" types: the first photo's shape shrinks, the second comes around it. */
        public Bitmap getMask(int w, int h, int count) {
            float t = count / (float) (fps - 1);
            boolean in = name().endsWith("_IN") || name().endsWith("MEARGE");
            // one pixel of margin all round, so a full shape covers the edges too
            Path path = shape(w + 2, h + 2, in ? 1 - t : t);
            path.offset(-1, -1);
            path.setFillType(in ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
            Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            new Canvas(mask).drawPath(path, maskPaint);
            return mask;
        }

        /** Makes the working layer at the photos' size, kept for the following frames. */
        public void prepareBitmaps(Bitmap first, Bitmap second) {
            if (layer == null || layer.getWidth() != first.getWidth() || layer.getHeight() != first.getHeight()) {
                layer = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
            }
        }

        /** Frame count: the first photo with the mask cut out, over the second. */
        public Bitmap getFrame(Bitmap first, Bitmap second, int count) {
            layer.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(layer);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(getMask(first.getWidth(), first.getHeight(), count), 0, 0, cutPaint);
            Bitmap frame = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(frame);
            canvas.drawBitmap(second, 0, 0, null);
            canvas.drawBitmap(layer, 0, 0, null);
            return frame;
        }

        /** This type's shape in a w x h box at size t: empty at 0, covering the box at 1. */
        private Path shape(float w, float h, float t) {
            Path p = new Path();
            float cx = w / 2, cy = h / 2, diagonal = (float) Math.hypot(w, h);
            switch (this) {
                case CIRCLE_IN: case CIRCLE_OUT:
                    p.addCircle(cx, cy, t * diagonal / 2, Path.Direction.CW); break;
                case CIRCLE_LEFT_TOP: p.addCircle(0, 0, t * diagonal, Path.Direction.CW); break;
                case CIRCLE_LEFT_BOTTOM: p.addCircle(0, h, t * diagonal, Path.Direction.CW); break;
                case CIRCLE_RIGHT_TOP: p.addCircle(w, 0, t * diagonal, Path.Direction.CW); break;
                case CIRCLE_RIGHT_BOTTOM: p.addCircle(w, h, t * diagonal, Path.Direction.CW); break;
                case CROSS_IN: case CROSS_OUT:
                    p.addRect(0, cy - t * cy, w, cy + t * cy, Path.Direction.CW);
                    p.addRect(cx - t * cx, 0, cx + t * cx, h, Path.Direction.CW); break;
                case DIAMOND_IN: case DIAMOND_OUT:
                    polygon(p, cx, cy - t * h, cx + t * w, cy, cx, cy + t * h, cx - t * w, cy); break;
                case ECLIPSE_IN:
                    p.addOval(new RectF(cx - t * w * .75f, cy - t * h * .75f, cx + t * w * .75f, cy + t * h * .75f),
                            Path.Direction.CW); break;
                case FOUR_TRIANGLE: // from each side towards the centre
                    polygon(p, 0, 0, w, 0, cx, t * cy);
                    polygon(p, w, 0, w, h, w - t * cx, cy);
                    polygon(p, w, h, 0, h, cx, h - t * cy);
                    polygon(p, 0, h, 0, 0, t * cx, cy); break;
                case HORIZONTAL_RECT: // blinds: eight bands thicken
                    for (int i = 0; i < 8; i++) p.addRect(0, i * h / 8, w, (i + t) * h / 8, Path.Direction.CW);
                    break;
                case VERTICAL_RECT:
                    for (int i = 0; i < 8; i++) p.addRect(i * w / 8, 0, (i + t) * w / 8, h, Path.Direction.CW);
                    break;
                case HORIZONTAL_COLUMN_DOWNMASK: // eight columns drop, one after another
                    for (int i = 0; i < 8; i++) {
                        p.addRect(i * w / 8, 0, (i + 1) * w / 8, h * Math.max(0, Math.min(1, 2 * t - i / 8f)),
                                Path.Direction.CW);
                    }
                    break;
                case LEAF: { // a lens along the diagonal
                    float s = t * (w + h);
                    p.moveTo(cx - s, cy + s);
                    p.quadTo(cx - s, cy - s, cx + s, cy - s);
                    p.quadTo(cx + s, cy + s, cx - s, cy + s);
                    p.close();
                    break;
                }
                case OPEN_DOOR: p.addRect(cx - t * cx, 0, cx + t * cx, h, Path.Direction.CW); break;
                case PIN_WHEEL: case WIND_MILL: { // blades sweeping round the centre
                    int blades = this == PIN_WHEEL ? 4 : 6;
                    float sweep = (this == PIN_WHEEL ? t : -t) * 360f / blades;
                    RectF oval = new RectF(cx - diagonal, cy - diagonal, cx + diagonal, cy + diagonal);
                    for (int i = 0; i < blades; i++) {
                        p.moveTo(cx, cy);
                        p.arcTo(oval, i * 360f / blades, sweep);
                        p.close();
                    }
                    break;
                }
                case SKEW_LEFT_MEARGE: case SKEW_LEFT_SPLIT: case SKEW_RIGHT_MEARGE: case SKEW_RIGHT_SPLIT: {
                    // a slanted band widening from the centre line
                    float slant = name().startsWith("SKEW_LEFT") ? w / 4 : -w / 4, d = t * w * .75f;
                    polygon(p, cx - d - slant, 0, cx + d - slant, 0, cx + d + slant, h, cx - d + slant, h);
                    break;
                }
                case SQUARE_IN: case SQUARE_OUT: {
                    float s = t * Math.max(w, h) / 2;
                    p.addRect(cx - s, cy - s, cx + s, cy + s, Path.Direction.CW);
                    break;
                }
            }
            return p;
        }

        private static void polygon(Path p, float... xy) {
            p.moveTo(xy[0], xy[1]);
            for (int i = 2; i < xy.length; i += 2) p.lineTo(xy[i], xy[i + 1]);
            p.close();
        }
    }
}
