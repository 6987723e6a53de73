/*
 * Value object wrapping a single integer resource id as a composition spec. Equality, hash and
 * text form all derive from that id alone, so two instances holding the same id are
 * interchangeable as map or set keys.
 */
package compose;

import app.parcel.lists.StringBuilderUtils;

public final class RawRes implements CompositionSpec {
    public final int resId;

    public RawRes(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object other) {
        // Any non-RawRes argument, null included, fails the instanceof test and returns false.
        if(other instanceof RawRes) {
            int inputId = ((RawRes)other).resId;
            return this.resId == inputId;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.resId, "RawRes(resId=", ")");
    }
}
