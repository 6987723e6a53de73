/*
 * Builds RoundedShape values: a shared default where all four corners use one 50 percent
 * PercentCornerSize, and a factory giving four equal absolute dp corners.
 */
package shape.corner;

public abstract class CornerSizes {

    public static final RoundedShape defaultShape;

    static {
        // Every corner at 50 percent.
        PercentCornerSize size = new PercentCornerSize(50);
        defaultShape = new RoundedShape(size, size, size, size);
    }

    public static final RoundedShape roundedShape(float size) {
        // A single immutable instance serves all four corners.
        AbsoluteCornerSize corner = new AbsoluteCornerSize(size);
        return new RoundedShape(corner, corner, corner, corner);
    }
}
