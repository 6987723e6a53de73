/*
 * Immutable LoginConsentsAction carrying the requested checked state of the notifications consent;
 * two instances are equal, hash alike and print alike exactly when isChecked matches.
 */
package app.auth.consents;

import app.parcel.lists.StringBuilderUtils;

public final class NotificationsCheckedAction implements LoginConsentsAction {
    public final boolean isChecked;

    public NotificationsCheckedAction(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationsCheckedAction)) return false;
        NotificationsCheckedAction that = (NotificationsCheckedAction) other;
        return this.isChecked == that.isChecked;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since isChecked is the only field.
        return Boolean.hashCode(isChecked);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("NotificationsChecked(isChecked=", ")", this.isChecked);
    }
}
