/*
 * Single-color Brush value; two Solids are equal exactly when their color ints match, and the hash
 * is the color itself, since Integer.hashCode returns its argument.
 */
package app.chat.carousel;

import app.parcel.lists.StringBuilderUtils;

public final class Solid extends Brush {
    public final int color;

    public Solid(int color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Solid)) {
            return false;
        }
        return this.color == ((Solid) obj).color;
    }

    public final int hashCode() {
        return Integer.hashCode(this.color);
    }

    public final String toString() {
        return StringBuilderUtils.INSTANCE.concatIntBetween(this.color, "Solid(color=", ")");
    }
}
