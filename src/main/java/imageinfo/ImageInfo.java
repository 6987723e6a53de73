/*
 * Accessors for an image item's raw string value, rotation, format code, bounding Rect and corner
 * Points.
 */
package imageinfo;

import android.graphics.Point;
import android.graphics.Rect;

public interface ImageInfo {

    String getRawValue();

    int getRotation();

    int getFormat();

    Rect getBounds();

    Point[] getCorners();
}
