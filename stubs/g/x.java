// Stand-in for OkHttp's OkHttpClient under its obfuscated name (builder b_2): hands on to okhttp3.
package g;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class x {
    final OkHttpClient client;

    x(OkHttpClient client) {
        this.client = client;
    }

    public e_2 a(a0 request) {
        return new e_2(client.newCall(request.request));
    }

    public static class b_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public b_2 b(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public b_2 c(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public b_2 d(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public x a() {
            return new x(builder.build());
        }
    }
}
