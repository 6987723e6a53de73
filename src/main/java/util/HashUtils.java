package util;

/** The step of a generated hashCode: the next field's hash added to the running hash, times 31. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int mix(int value, int hash) {
        return (Integer.hashCode(value) + hash) * 31;
    }
}
