// Stand-in for Picasso's RequestCreator under its obfuscated name.
package c.l.b;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class x extends RequestCreator {
    public x(String url) {
        super(url);
    }

    public x a(Transformation transformation) {
        transform(transformation);
        return this;
    }

    public void a(ImageView view) {
        into(view);
    }
}
