/*
 * Maps an ImageInfo's bounds and corner points through a matrix in place during construction, then
 * keeps that same ImageInfo. A null transform leaves both untouched, and null bounds or null
 * corners skip only that part.
 */
package app.geometry;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import imageinfo.ImageInfo;

public final class TransformedImage {
    public final ImageInfo source;

    public TransformedImage(ImageInfo source, Matrix transform) {
        int index;
        this.source = source;
        Rect bounds = source.getBounds();
        if (bounds != null && transform != null) {
            RectF rf = new RectF(bounds);
            transform.mapRect(rf);
            // The int casts truncate toward zero; for example, 10.7 becomes 10.
            bounds.set((int) rf.left, (int) rf.top, (int) rf.right, (int) rf.bottom);
        }
        Point[] corners = source.getCorners();
        if (corners != null && transform != null) {
            // Points are packed as x,y pairs, so point i sits at positions 2i and 2i+1.
            float[] pts = new float[corners.length + corners.length];

            for (index = 0; index < corners.length; ++index) {
                Point p = corners[index];
                pts[index + index] = (float) p.x;
                pts[index + index + 1] = (float) p.y;
            }

            transform.mapPoints(pts);

            for (index = 0; index < corners.length; ++index) {
                Point p = corners[index];
                p.set((int) pts[index + index], (int) pts[index + index + 1]);
            }
        }
    }
}
