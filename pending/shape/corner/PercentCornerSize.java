/*
 * Corner size given as a percentage of the shape's size, checked at construction to lie in the
 * inclusive range 0 to 100. resolve ignores the Density and scales Sizes.minDimension of the
 * packed size by that percentage. Equality compares the stored floats with Float.compare, which
 * matches Float.hashCode.
 */
package shape.corner;

import checks.Preconditions;

import geometry.Sizes;

import unit.Density;

public final class PercentCornerSize implements CornerResolver {

    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // The bounds are inclusive: 0 and 100 pass, while 100.5 or -1 go to Preconditions.fail
        // after the field has already been assigned.
        if (this.percent < 0 || (this.percent > 100)) {
            Preconditions.fail("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float resolve(long l, Density density) {
        // Example: if minDimension returns 100, a percent of 50 yields 50.
        return Sizes.minDimension(l) * (this.percent / 100);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentCornerSize)) {
            return false;
        }
        PercentCornerSize targetCornerSize = (PercentCornerSize) other;
        return Float.compare(percent, targetCornerSize.percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
