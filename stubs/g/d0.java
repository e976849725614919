// Stand-in for OkHttp's ResponseBody under its obfuscated name: hands on to okhttp3.
package g;

import java.io.IOException;

import okhttp3.ResponseBody;

public class d0 {
    private final ResponseBody body;

    d0(ResponseBody body) {
        this.body = body;
    }

    public String M() throws IOException {
        return body.string();
    }
}
