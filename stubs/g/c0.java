// Stand-in for OkHttp's Response under its obfuscated name: hands on to okhttp3.
package g;

import okhttp3.Response;

public class c0 {
    private final Response response;

    c0(Response response) {
        this.response = response;
    }

    public d0 d() {
        return new d0(response.body());
    }
}
