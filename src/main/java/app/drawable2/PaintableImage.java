/*
 * Something that draws straight onto a Canvas and reports its width, height, size and whether it
 * is shareable.
 */
package app.drawable2;

import android.graphics.Canvas;

public interface PaintableImage {
    void draw(Canvas canvas);

    int getHeight();

    long getSize();

    int getWidth();

    boolean isShareable();
}
