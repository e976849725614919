// Stand-in for the Picasso image loader under its obfuscated name.
package c.l.b;

import com.squareup.picasso.Picasso;

public class t extends Picasso {
    private static final t INSTANCE = new t();

    public static t b() {
        return INSTANCE;
    }

    public x a(String url) {
        return new x(url);
    }
}
