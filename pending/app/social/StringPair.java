/*
 * Pair of strings whose equality depends on which constructor made it. The two-argument
 * constructor sets kind 0, which keeps Object's identity-based equals, hashCode and toString. The
 * no-argument constructor sets kind 1, which compares, hashes and prints first and second by
 * value. Both fields stay mutable, so a kind 1 pair used as a map key has to stay unchanged
 * afterward.
 */
package app.social;

public final class StringPair {

    public final int kind;

    public String first;
    public String second;

    public StringPair(String first, String second) {
        kind = 0;
        this.first = first;
        this.second = second;
    }

    public StringPair() {
        kind = 1;
    }

    @Override
    public final boolean equals(Object object) {
        switch (kind) {
            case 1:
                // Null-safe field match: two nulls count as equal, and otherwise the other pair's
                // field runs equals(); the other pair's kind is not checked.
                return object instanceof StringPair && (((StringPair) object).first == first || ((StringPair) object).first != null && ((StringPair) object).first.equals(first)) && (((StringPair) object).second == second || ((StringPair) object).second != null && ((StringPair) object).second.equals(second));
            default:
                return super.equals(object);
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 1:
                // XOR of the two field hashes, using 0 for null. For example, ("a", null) hashes
                // to 97, and swapping first and second gives the same hash.
                return (first == null ? 0 : first.hashCode()) ^ (second != null ? second.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                // A no-argument pair whose fields were never set prints as Pair{null null}.
                return new StringBuilder().append("Pair{").append(first).append(" ").append(second).append("}").toString();
            default:
                return super.toString();
        }
    }
}
