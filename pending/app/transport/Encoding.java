/*
 * Immutable value type for a required encoding name. Two instances are equal exactly when their
 * names are equal, and hashing uses only that name.
 */
package app.transport;

import app.ui.MiscHelpers;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        String thatName = ((Encoding) o).name;
        return this.name.equals(thatName);
    }

    @Override
    public final int hashCode() {
        // XORs the name's hash with 1000003. Equal names therefore give equal hashes, as equals
        // requires.
        int h5 = this.name.hashCode() ^ 1000003;
        return h5;
    }

    @Override
    public final String toString() {
        return MiscHelpers.appendTwoStrings(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
