/*
 * Click event for one ambassador, carrying its int id as an AmbassadorItem. Equality, hashCode and
 * toString are all derived from the id alone.
 */
package app.ui.ambassadors;

import app.parcel.lists.StringBuilderUtils;

public final class AmbassadorClicked implements AmbassadorItem {
    public final int id;

    public AmbassadorClicked(int id) {
        this.id = id;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AmbassadorClicked)) {
            return false;
        } else {
            AmbassadorClicked that = (AmbassadorClicked)other;
            // Only ids are compared, so AmbassadorClicked(5) equals any other
            // AmbassadorClicked(5).
            if (this.id != that.id) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.id, "AmbassadorClicked(id=", ")");
    }
}
