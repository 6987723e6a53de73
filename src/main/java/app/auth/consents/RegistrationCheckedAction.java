/*
 * Immutable LoginConsentsAction carrying the requested checked state of the registration consent;
 * two instances are equal, hash alike and print alike exactly when isChecked matches.
 */
package app.auth.consents;

import app.parcel.lists.StringBuilderUtils;

public final class RegistrationCheckedAction implements LoginConsentsAction {
    public final boolean isChecked;

    public RegistrationCheckedAction(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RegistrationCheckedAction)) return false;
        RegistrationCheckedAction that = (RegistrationCheckedAction) other;
        return this.isChecked == that.isChecked;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since isChecked is the only field.
        return Boolean.hashCode(isChecked);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("RegistrationChecked(isChecked=", ")", this.isChecked);
    }
}
