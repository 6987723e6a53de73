/*
 * Immutable dimension in whole pixels. Equality and hash code depend only on the pixel count, so
 * new PixelSize(12) equals any other PixelSize(12).
 */
package size;

import app.parcel.lists.StringBuilderUtils;

public final class PixelSize implements Dimension {
    public final int pixels;

    public PixelSize(int pixels) {
        this.pixels = pixels;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PixelSize) && this.pixels == ((PixelSize) obj).pixels;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pixels);
    }

    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.pixels, "Pixels(px=", ")");
    }
}
