/*
 * Immutable LoginConsentsAction holding a single boolean, isGranted, for a notification permission
 * result; equality, hash and text form depend only on that flag, so two results with the same
 * value are interchangeable.
 */
package app.auth.consents;

import app.parcel.lists.StringBuilderUtils;

public final class NotificationPermissionResultAction implements LoginConsentsAction {
    public final boolean isGranted;

    public NotificationPermissionResultAction(boolean isGranted) {
        this.isGranted = isGranted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationPermissionResultAction)) return false;
        NotificationPermissionResultAction that = (NotificationPermissionResultAction) other;
        return this.isGranted == that.isGranted;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since isGranted is the only field.
        return Boolean.hashCode(isGranted);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("NotificationPermissionResult(isGranted=", ")", this.isGranted);
    }
}
