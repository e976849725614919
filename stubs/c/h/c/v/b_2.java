// Stand-in for the IronSource SDK's error (obfuscated c.h.c.v.b_2; an ad service not rebuilt here): a code and a message.
package c.h.c.v;

public class b_2 {
    private final int code;
    private final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "error " + code + ": " + message;
    }
}
