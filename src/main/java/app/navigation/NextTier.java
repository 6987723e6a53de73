package app.navigation;

import app.parcel.lists.StringBuilderUtils;

/**
 * Value event carrying how many points are still missing; equality, hash and text depend only on
 * that count, so two events with the same count are interchangeable.
 */
public final class NextTier implements TierEvent {
    public final int missingPoints;

    public NextTier(int missingPoints) {
        this.missingPoints = missingPoints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NextTier)) {
            return false;
        }
        NextTier nextTier = (NextTier)other;
        return missingPoints == nextTier.missingPoints;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(missingPoints);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatIntBetween(missingPoints, "NextTier(missingPoints=", ")");
    }
}
