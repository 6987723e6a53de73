/*
 * Carries whether the terms were accepted as a contact event. Equality and hash depend only on
 * that flag, so all events with true are equal to one another, and so are all events with false.
 */
package app.account.contact;

import app.parcel.lists.StringBuilderUtils;

public final class OnTermsAcceptedChange implements ContactEvent {

    public final boolean isAccepted;

    public OnTermsAcceptedChange(boolean isAccepted) {
        this.isAccepted = isAccepted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTermsAcceptedChange)) {
            return false;
        }
        return this.isAccepted == ((OnTermsAcceptedChange) obj).isAccepted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isAccepted);
    }

    @Override
    public final String toString() {
        // The prefix, suffix and flag are passed separately to the helper, which builds text of
        // the form OnTermsAcceptedChange(isAccepted=true).
        return StringBuilderUtils.concatWithBoolean("OnTermsAcceptedChange(isAccepted=", ")", this.isAccepted);
    }
}
