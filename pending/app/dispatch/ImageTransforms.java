/*
 * Provides static helpers for image geometry. They build a matrix that maps a source rectangle to
 * a destination through a normalized square with rotation and optional horizontal mirroring. They
 * also read rotation and mirroring back from a matrix, compare aspect ratios with a one-pixel
 * tolerance, and swap width and height for quarter turns. Degrees are brought into 0..359 by
 * normalizeDegrees before the quarter-turn check.
 */
package app.dispatch;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.util.Locale;

import pdfviewer.listener.StringUtils;
import app.util.TypeNameRenderer;

public abstract class ImageTransforms {

    /**
     * Normalized square whose center is 0,0, so the rotation and mirror in createTransform act
     * about the center.
     */
    public static final RectF FULL_RECT = new RectF(-1.0F, -1.0F, 1.0F, 1.0F);

    public static Matrix createTransform(RectF sourceRect, RectF dstRect, int rotation,
            boolean mirrored) {
        Matrix m = new Matrix();
        // The steps run in order: source to normalized square, rotate, mirror, then to the
        // destination. Rotating in the normalized square turns the image about its center rather
        // than its corner.
        m.setRectToRect(sourceRect, FULL_RECT, Matrix.ScaleToFit.FILL);
        m.postRotate((float) rotation);
        if (mirrored) {
            // The flip is applied after the rotation, so it mirrors along the rotated image's
            // horizontal axis.
            m.postScale(-1.0F, 1.0F);
        }

        Matrix t = new Matrix();
        t.setRectToRect(FULL_RECT, dstRect, Matrix.ScaleToFit.FILL);
        m.postConcat(t);
        return m;
    }

    public static int getRotationDegrees(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Computes the angle from the MSKEW_Y and MSCALE_X entries, rounds it and normalizes it;
        // for example, a result of -90 becomes 270.
        int rotation = (int) Math.round(Math.atan2((double) values[3], (double) values[0]) * 57.29577951308232D);
        return normalizeDegrees(rotation);
    }

    /**
     * Returns true for 90 and 270 and false for 0 and 180, and throws IllegalArgumentException for
     * any other value, so input must be normalized first; -90 throws.
     */
    public static boolean isQuarterTurn(int rotation) {
        boolean quarterTurn = false;
        if (rotation != 0) {
            if (rotation != 90) {
                if (rotation != 180) {
                    if (rotation != 270) {
                        throw new IllegalArgumentException(StringUtils.concat(rotation, "Invalid rotation degrees: "));
                    }
                } else {
                    quarterTurn = false;
                    return quarterTurn;
                }
            }

            quarterTurn = true;
        }

        return quarterTurn;
    }

    /**
     * Compares ratios with a one-pixel tolerance on b, and also on a unless strict is set.
     * Example: a = 640x480 with strict gives 1.3333, and b = 641x481 gives bounds 642/480 = 1.3375
     * and 640/482 = 1.3278, which bracket 1.3333, so the result is true.
     */
    public static boolean hasSameAspectRatio(Size a, boolean strict, Size b) {
        float wLow;
        float hHigh;
        if (strict) {
            wLow = (float) a.getWidth() / (float) a.getHeight();
            hHigh = wLow;
        } else {
            wLow = ((float) a.getWidth() + 1.0F) / ((float) a.getHeight() - 1.0F);
            hHigh = ((float) a.getWidth() - 1.0F) / ((float) a.getHeight() + 1.0F);
        }

        float toRatio = ((float) b.getWidth() + 1.0F) / ((float) b.getHeight() - 1.0F);
        float toInvRatio = ((float) b.getWidth() - 1.0F) / ((float) b.getHeight() + 1.0F);
        if (wLow >= toInvRatio && toRatio >= hHigh) {
            return true;
        }

        return false;
    }

    /**
     * Maps the vectors (0,1) and (1,0), then takes the signed angle between them from their cross
     * and dot products; a positive angle counts as mirrored. For the identity, the cross product
     * is 0*0 - 1*1 = -1 and the angle is -90, so false. After postScale(-1,1), the cross product
     * is 1 and the angle is 90, so true.
     */
    public static boolean isMirrored(Matrix matrix) {
        float ax = 0.0F;
        float ay = 1.0F;
        float bx = 1.0F;
        float by = 0.0F;
        float[] values = new float[]{ax, ay, bx, by};
        matrix.mapVectors(values);

        float x0 = values[0];
        float y0 = values[1];
        float x1 = values[2];
        float y1 = values[3];

        // product of the lengths of both mapped vectors
        double lengths = Math.sqrt(y0 * y0 + x0 * x0) * Math.sqrt(y1 * y1 + x1 * x1);
        double angle = Math.toDegrees(Math.atan2((x0 * y1 - y0 * x1) / lengths, (y0 * y1 + x0 * x1) / lengths));
        return (float) angle > 0.0F;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    /**
     * Appends the width and height in parentheses to the Rect's own string form.
     */
    public static String rectToString(Rect rect) {
        Locale locale = Locale.US;
        int v = rect.width();
        int v1 = rect.height();
        return rect + "(" + v + "x" + v1 + ")";
    }

    /**
     * Example: -90 on 640x480 passes the multiple-of-90 check, normalizes to 270 and returns
     * 480x640, while 180 returns the same Size object.
     */
    public static Size rotateSize(int degrees, Size size) {
        boolean valid;
        if (degrees % 90 == 0) {
            valid = true;
        } else {
            valid = false;
        }

        TypeNameRenderer.checkArgument("Invalid rotation degrees: " + degrees, valid);
        return isQuarterTurn(normalizeDegrees(degrees)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static RectF sizeToRectF(Size size) {
        float zero = 0.0F;
        return new RectF(zero, zero, (float) size.getWidth(), (float) size.getHeight());
    }

    public static int normalizeDegrees(int degrees) {
        // Adding 360 before the second modulo keeps negative input in range: -90 % 360 = -90, plus
        // 360 gives 270, and 270 % 360 = 270.
        return (degrees % 360 + 360) % 360;
    }
}
