/*
 * Decodes a drawable resource and crops it to a white-bordered circle with CircleTransform, which
 * recycles the decoded bitmap. The result is wrapped as a drawable for the context's resources.
 */
package app.common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Round avatar drawables made from resources.
 */
public class CircleImageUtils {

    public static Drawable createBorderedCircle(int resId, Context context, int borderWidth) {
        return new BitmapDrawable(context.getResources(),
                new CircleTransform(borderWidth).transform(BitmapFactory.decodeResource(context.getResources(), resId)));
    }
}
