/*
 * Implements Picasso's Transformation, and key() includes the border width so cached circles of
 * different widths stay apart.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.squareup.picasso.Transformation;

/**
 * Crops a bitmap to a centred circle with a white border of the given width.
 */
public class CircleTransform implements Transformation {
    private final int borderWidth;

    public CircleTransform(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The side is the shorter edge: a 300x200 source gives a 200x200 circle of radius 100,
        // with the longer side cut evenly at both ends.
        int size = Math.min(source.getWidth(), source.getHeight());
        float radius = size / 2f;
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);
        // SRC_IN keeps source pixels only where the disc was drawn, masking the bitmap to it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offsets are zero or negative and centre the source; for 300x200 the x offset is (200
        // - 300) / 2 = -50.
        canvas.drawBitmap(source, (size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so radius minus half the width puts the ring's outer
        // edge on the bitmap edge; with width 4 and radius 100 the ring spans 96 to 100.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        // Picasso requires a transform that returns a new bitmap to recycle the source.
        source.recycle();
        return circle;
    }

    @Override
    public String key() {
        return "circle" + borderWidth;
    }
}
