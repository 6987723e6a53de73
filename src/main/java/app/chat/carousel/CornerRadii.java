/*
 * Immutable value holding four integer corner radii, clockwise from top-left, with equality,
 * hashing and text all based on the four fields.
 */
package app.chat.carousel;

import util.HashUtils;

public final class CornerRadii {
    public final int topLeft;
    public final int topRight;
    public final int bottomRight;
    public final int bottomLeft;

    public CornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerRadii)) {
            return false;
        }
        CornerRadii cornerRadii = (CornerRadii) obj;
        return this.topLeft == cornerRadii.topLeft && this.topRight == cornerRadii.topRight && this.bottomRight == cornerRadii.bottomRight && this.bottomLeft == cornerRadii.bottomLeft;
    }

    public final int hashCode() {
        // Folds fields in declaration order: topLeft times 31, then HashUtils.mix with topRight
        // and bottomRight, then bottomLeft added, so equal radii give equal hashes.
        return Integer.hashCode(this.bottomLeft) + HashUtils.mix(this.bottomRight, HashUtils.mix(this.topRight, Integer.hashCode(this.topLeft) * 31));
    }

    public final String toString() {
        // Output is labelled CornerRadiiPx, e.g. CornerRadiiPx(topLeft=8, topRight=8,
        // bottomRight=0, bottomLeft=0).
        return "CornerRadiiPx(topLeft=" + this.topLeft + ", topRight=" + this.topRight + ", bottomRight=" + this.bottomRight + ", bottomLeft=" + this.bottomLeft + ")";
    }
}
