/*
 * Permission status for a refused permission that carries whether a rationale should be shown.
 * Equality, hashing and text all depend on that one flag alone.
 */
package permissions;

import app.ui.MiscHelpers;

public final class PermissionDenied implements PermissionStatus {
    public final boolean shouldShowRationale;

    public PermissionDenied(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionDenied)) {
            return false;
        }
        PermissionDenied that = (PermissionDenied) other;
        // Two denied statuses are equal exactly when their rationale flags match, so a status
        // built with true never equals one built with false.
        return this.shouldShowRationale == that.shouldShowRationale;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so statuses that are equal
        // under equals also share a hash.
        return Boolean.hashCode(this.shouldShowRationale);
    }

    @Override
    public final String toString() {
        return MiscHelpers.appendBooleanAndChar(new StringBuilder("Denied(shouldShowRationale="), this.shouldShowRationale, ')');
    }
}
