/*
 * String checks; isEmpty treats null the same as a zero-length string.
 */
package adapter.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
