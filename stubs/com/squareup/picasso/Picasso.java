// Stand-in for the Picasso image loader: hands out the request builders that load a URL into a view.
package com.squareup.picasso;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }
}
