package hashing;

/** Hash codes of the navigation actions with fixed arguments: the two flags' hashes, then the null argument's. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int flagsHash, int nullHash, boolean last) {
        return (flagsHash + nullHash) * 31 + Boolean.hashCode(last);
    }
}
