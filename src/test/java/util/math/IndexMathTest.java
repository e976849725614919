/*
 * Checks IndexMath with small values: modulo, a previous index that wraps from 0 to the last slot,
 * integer division (7 by 2 gives 3) and a row-major index.
 */
package util.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IndexMathTest {
    @Test
    public void computesIndexes() {
        assertEquals(2, IndexMath.modulo(7, 5));
        assertEquals(4, IndexMath.previousIndex(0, 5));
        assertEquals(2, IndexMath.previousIndex(3, 5));
        assertEquals(3, IndexMath.divide(7, 2));
        // row 2, column 3 of a grid 4 wide
        assertEquals(11, IndexMath.multiplyAdd(2, 3, 4));
    }
}
