package util.math;

public class IndexMath {
    public static int modulo(int a, int b) {
        return a % b;
    }
    public static int previousIndex(int index, int size) {
        // Steps back with wraparound when 0 <= index and size > 0. For example, 0 and 5 give 4.
        return (index + size - 1) % size;
    }
    public static int divide(int a, int b) {
        return a / b;
    }
    public static int multiplyAdd(int row, int column, int width) {
        return row * width + column;
    }
}
