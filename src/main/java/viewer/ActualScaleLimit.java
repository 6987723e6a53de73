/*
 * Immutable value holding a page scale's minimum, maximum and default. Equality, hashing and text
 * form cover all three floats, so two instances match only when every field compares equal.
 */
package viewer;

import app.parcel.lists.StringBuilderUtils;

public final class ActualScaleLimit {
    public final float minPageScale;
    public final float maxPageScale;
    public final float defaultPageScale;

    /**
     * No ordering check is made between the three values; any floats, NaN included, are stored as
     * given.
     */
    public ActualScaleLimit(float minPageScale, float maxPageScale, float defaultPageScale) {
        this.minPageScale = minPageScale;
        this.maxPageScale = maxPageScale;
        this.defaultPageScale = defaultPageScale;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ActualScaleLimit)) {
            return false;
        } else if(Float.compare(this.minPageScale, ((ActualScaleLimit)other).minPageScale) != 0) {
            return false;
        } else if(Float.compare(this.maxPageScale, ((ActualScaleLimit)other).maxPageScale) != 0) {
            return false;
        }

        return Float.compare(this.defaultPageScale, ((ActualScaleLimit)other).defaultPageScale) == 0;
    }

    @Override
    public final int hashCode() {
        // Passes min's hash times 31, max and 31 to combineFloatHash, then adds default's hash, so
        // swapping two field values generally changes the result.
        return Float.hashCode(this.defaultPageScale) + StringBuilderUtils.combineFloatHash(Float.hashCode(this.minPageScale) * 0x1F, this.maxPageScale, 0x1F);
    }

    @Override
    public final String toString() {
        return "ActualScaleLimit(minPageScale=" + this.minPageScale + ", maxPageScale=" + this.maxPageScale + ", defaultPageScale=" + this.defaultPageScale + ')';
    }
}
