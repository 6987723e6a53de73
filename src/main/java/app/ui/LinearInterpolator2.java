/*
 * Returns each input fraction unchanged, giving linear animation timing; a shared static instance
 * is available.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class LinearInterpolator2 implements Interpolator {
    public static final LinearInterpolator2 instance = new LinearInterpolator2();

    @Override
    public final float getInterpolation(float f) {
        return f;
    }
}
