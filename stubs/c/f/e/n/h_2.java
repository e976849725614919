// Stand-in for the Firebase functions exception under its obfuscated name: a failure with a code and
// details.
package c.f.e.n;

public class h_2 extends Exception {
    public enum Code { NOT_FOUND }

    private final Code code;
    private final Object details;

    public h_2(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public Code a() {
        return code;
    }

    public Object b() {
        return details;
    }
}
