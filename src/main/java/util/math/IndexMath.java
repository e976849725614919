package util.math;

public class IndexMath {
    public static int modulo(int a, int b) {
        return a % b;
    }
    public static int previousIndex(int a, int b) {
        // Steps back with wraparound when 0 <= a and b > 0. For example, a=0 and b=5 give 4.
        return (a + b - 1) % b;
    }
    public static int divide(int a, int b) {
        return a / b;
    }
    public static int multiplyAdd(int a, int b, int c) {
        return a * c + b;
    }
}
