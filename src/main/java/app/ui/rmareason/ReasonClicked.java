/*
 * Click event for one claim reason, carrying its int reasonId as a ReasonItem. Equality, hashCode
 * and toString depend on reasonId alone.
 */
package app.ui.rmareason;

import app.parcel.lists.StringBuilderUtils;

public final class ReasonClicked implements ReasonItem {
    public final int reasonId;

    public ReasonClicked(int reasonId) {
        this.reasonId = reasonId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReasonClicked)) {
            return false;
        } else {
            // Only reasonId decides equality, so ReasonClicked(3) equals any other
            // ReasonClicked(3).
            return this.reasonId == ((ReasonClicked)other).reasonId;
        }
    }

    public final int hashCode() {
        return Integer.hashCode(this.reasonId);
    }

    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.reasonId, "ReasonClicked(reasonId=", ")");
    }
}
