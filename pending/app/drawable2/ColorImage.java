/*
 * A PaintableImage that fills the whole canvas with one color. It reports no intrinsic size (width
 * and height -1, size 0) and is always shareable, and equality depends only on the color.
 */
package app.drawable2;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.parcel.lists.StringBuilderUtils;

import app.ui.pagecontainer.ContainerUtils;

public final class ColorImage implements PaintableImage {
    public final int color;
    public Paint paint;

    public ColorImage(int color) {
        this.color = color;
    }

    @Override
    public final long getSize() {
        return 0;
    }

    @Override
    public final boolean isShareable() {
        return true;
    }

    @Override
    public final int getWidth() {
        return -1;
    }

    @Override
    public final int getHeight() {
        return -1;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The paint is created lazily on first draw and reused afterwards.
        Paint paint2 = this.paint;
        if (paint2 == null) {
            paint2 = new Paint();
            paint2.setColor(this.color);
            this.paint = paint2;
        }
        // drawPaint fills the canvas's entire clip, so the area covered is set by the caller's
        // clip and bounds, not by this image.
        canvas.drawPaint(paint2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ColorImage) {
            return this.color == ((ColorImage) obj).color;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes only the color, mixed with the constant width, height, size and shareable values,
        // so equal colors give equal hashes as equals requires.
        return Boolean.hashCode(true) + ContainerUtils.hashLong(((((this.color * 31) - 1) * 31) - 1) * 31, 31, 0L);
    }

    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.color, "ColorImage(color=", ", width=-1, height=-1, size=0, shareable=true)");
    }
}
