// Stand-in for Picasso's RequestCreator: shows the placeholder, fetches the URL with OkHttp on a
// background thread, decodes, fits and transforms the bitmap and shows it, or the error drawable.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCreator {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private Drawable placeholder;
    private Drawable error;
    private boolean fit;
    private boolean centerCrop;
    private Transformation transformation;

    public RequestCreator(String url) {
        this.url = url;
    }

    public RequestCreator placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public RequestCreator error(Drawable error) {
        this.error = error;
        return this;
    }

    public RequestCreator fit() {
        fit = true;
        return this;
    }

    public RequestCreator centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestCreator transform(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }

    public void into(final ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageDrawable(placeholder);
        // An empty URL just leaves the placeholder, where Picasso's load throws. An earlier
        // request into the same view is not cancelled, as it is in Picasso.
        if (url == null || url.isEmpty()) return;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                byte[] bytes = response.body().bytes();
                bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
            } catch (Exception e) {
                bitmap = null;
            }
            if (bitmap != null && fit && view.getWidth() > 0 && view.getHeight() > 0) {
                // Stretches to the view's size, ignoring aspect ratio even with centerCrop. A view
                // not yet measured skips fitting, where Picasso waits for layout.
                bitmap = Bitmap.createScaledBitmap(bitmap, view.getWidth(), view.getHeight(), true);
            }
            if (bitmap != null && transformation != null) bitmap = transformation.transform(bitmap);
            final Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) view.setImageBitmap(result);
                else view.setImageDrawable(error);
            });
        }).start();
    }
}
