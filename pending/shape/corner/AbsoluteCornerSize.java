/*
 * Corner size fixed in dp that resolves to pixels through the given Density, whatever the size of
 * the shape. Equality uses Dp.areEqual on the stored value, and hashCode uses Float.hashCode of
 * it.
 */
package shape.corner;

import unit.Density;
import unit.Dp;

public final class AbsoluteCornerSize implements CornerResolver {

    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float resolve(long constraints, Density density) {
        // The packed size argument is ignored, so the radius does not scale with the shape.
        return density.toPx(size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof AbsoluteCornerSize && Dp.areEqual(this.size, ((AbsoluteCornerSize) other).size);
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + size + ".dp)";
    }
}
