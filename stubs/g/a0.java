// Stand-in for OkHttp's Request under its obfuscated name (builder a_2): hands on to okhttp3.
package g;

import okhttp3.Request;

public class a0 {
    final Request request;

    a0(Request request) {
        this.request = request;
    }

    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 b(String url) {
            builder.url(url);
            return this;
        }

        public a0 a() {
            return new a0(builder.build());
        }
    }
}
