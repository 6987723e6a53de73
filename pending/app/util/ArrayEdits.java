/*
 * Builds resized copies of Object arrays around an index, and extracts a five-bit field from an
 * int.
 */
package app.util;

public abstract class ArrayEdits {
    public static final int INT_ZERO_A = 0;
    public static final int INT_ZERO_B = 0;

    public static final Object[] insertPair(Object[] array, int index, Object first, Object second) {
        // The result is two slots longer: for a length-3 array and index 1, first lands at 1 and
        // second at 2, in a length-5 result.
        Object[] result = new Object[array.length + 2];
        kotlin.collections.v_2.j(0, index, 6, array, result);
        kotlin.collections.v_2.f(index + 2, index, array.length, array, result);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    public static final Object[] removePair(int index, Object[] array) {
        // Needs at least two elements; otherwise this size is negative and the allocation throws
        // NegativeArraySizeException.
        Object[] result = new Object[array.length - 2];
        kotlin.collections.v_2.j(0, index, 6, array, result);
        kotlin.collections.v_2.f(index, index + 2, array.length, array, result);
        return result;
    }

    public static final Object[] removeAt(int index, Object[] array) {
        Object[] copyOfArray = new Object[array.length - 1];
        kotlin.collections.v_2.j(0, index, 6, array, copyOfArray);
        kotlin.collections.v_2.f(index, index + 1, array.length, array, copyOfArray);
        return copyOfArray;
    }

    public static final int extractBits(int value, int shiftCount) {
        // Shifts right, then keeps five bits. Value 992 with shift 5 gives 31; value 100 with
        // shift 2 gives 25.
        return (value >> shiftCount) & 31;
    }
}
