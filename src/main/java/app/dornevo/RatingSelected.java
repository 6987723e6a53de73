/*
 * Carries one integer rating as a DorneVoEvent; two instances are equal exactly when their ratings
 * match, and hashing uses Integer.hashCode of the rating, so equal events always hash alike.
 */
package app.dornevo;

import app.parcel.lists.StringBuilderUtils;

public final class RatingSelected implements DorneVoEvent {
    public final int rating;

    public RatingSelected(int rating) {
        this.rating = rating;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingSelected)) {
            return false;
        }
        return this.rating == ((RatingSelected) obj).rating;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rating);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.rating, "RatingSelected(rating=", ")");
    }
}
