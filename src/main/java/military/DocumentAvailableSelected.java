/*
 * Immutable MilitaryEvent that carries one flag saying whether a document is available; equality,
 * hash and string form all derive from that flag alone.
 */
package military;

import app.parcel.lists.StringBuilderUtils;

public final class DocumentAvailableSelected implements MilitaryEvent {
    public final boolean isAvailable;

    public DocumentAvailableSelected(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DocumentAvailableSelected) && this.isAvailable == ((DocumentAvailableSelected) other).isAvailable;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the only two distinct values
        // hash apart.
        return Boolean.hashCode(this.isAvailable);
    }

    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("DocumentAvailableSelected(isAvailable=", ")", this.isAvailable);
    }
}
