/*
 * Immutable LoginConsentsAction carrying the requested checked state of the all-consents toggle;
 * equality, hash and text form depend only on isChecked.
 */
package app.auth.consents;

import app.parcel.lists.StringBuilderUtils;

public final class AllCheckedAction implements LoginConsentsAction {
    public final boolean isChecked;

    public AllCheckedAction(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AllCheckedAction)) return false;
        AllCheckedAction that = (AllCheckedAction) other;
        return this.isChecked == that.isChecked;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: two actions with the same flag always hash the same.
        return Boolean.hashCode(isChecked);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("AllChecked(isChecked=", ")", this.isChecked);
    }
}
