/*
 * Implements a comparator with two behaviors, chosen by the constructor. The Rational constructor
 * ranks candidate ratios by how a rectangle of each ratio, scaled against a reference ratio,
 * covers a target rectangle built the same way from the requested ratio. Candidates that fit come
 * first, with the smaller area first among them; when neither fits, the one with the larger
 * overlap comes first. The Comparator constructor compares with the first comparator and breaks
 * ties with the second, applied to each object's c field. The three fields hold different types
 * depending on the mode.
 */
package app.dispatch;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {

    /**
     * 0 means Rational ordering, with mPrimary holding the target RectF; 1 means two chained
     * comparators.
     */
    public final int mode;
    public final Object mPrimary;
    public final Object mFallback;

    public AspectRatioComparator(Comparator primary, Comparator fallback) {
        mode = 1;
        mPrimary = primary;
        mFallback = fallback;
    }

    public AspectRatioComparator(Rational aspectRatio, Rational fallbackCropAspectRatio) {
        mode = 0;
        // Match crop-aspect-ratio against the provided fallbackCropAspectRatio. If it's not
        // provided, use 4:3 as the fallback ratio.
        mFallback = fallbackCropAspectRatio != null ? fallbackCropAspectRatio : new Rational(4, 3);
        // The order of these lines matters: mFallback must be set before fitToAspect runs, because
        // fitToAspect reads it.
        mPrimary = fitToAspect(aspectRatio);
    }

    /**
     * Scales a ratio against the reference ratio. A wider ratio keeps the reference numerator as
     * the width, and a narrower one keeps the reference denominator as the height. Example with
     * reference 4:3: 16:9 is wider (1.78 > 1.33), so the result is width 4 and height 9*4/16 =
     * 2.25; 1:1 gives width 1*3/1 = 3 and height 3. Works only in mode 0, because in mode 1 the
     * cast of mFallback throws ClassCastException.
     */
    public RectF fitToAspect(Rational aspectRatio) {
        Rational fallbackCropAspectRatio = (Rational) mFallback;
        RectF dimension;
        // Ratios with equal float values produce the reference rectangle itself, for example 4 by
        // 3 for 4:3.
        if (aspectRatio.floatValue() == fallbackCropAspectRatio.floatValue()) {
            dimension = new RectF(
                    0, 0, fallbackCropAspectRatio.getNumerator(), fallbackCropAspectRatio.getDenominator());
        } else if (aspectRatio.floatValue() > fallbackCropAspectRatio.floatValue()) {
            dimension = new RectF(
                    0,
                    0,
                    fallbackCropAspectRatio.getNumerator(),
                    ((float) aspectRatio.getDenominator())
                            * fallbackCropAspectRatio.getNumerator()
                            / aspectRatio.getNumerator());
        } else {
            dimension = new RectF(
                    0,
                    0,
                    ((float) aspectRatio.getNumerator())
                            * fallbackCropAspectRatio.getDenominator()
                            / aspectRatio.getDenominator(),
                    fallbackCropAspectRatio.getDenominator());
        }
        return dimension;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                Rational r1 = (Rational) o1;
                Rational r2 = (Rational) o2;
                RectF t = (RectF) mPrimary;
                // Equal ratios return 0 before any rectangle is built.
                if (r1.equals(r2)) return 0;
                // does rectangle fit target?
                RectF a1 = fitToAspect(r1);
                RectF a2 = fitToAspect(r2);
                // A candidate fits when its rectangle is at least as wide and at least as tall as
                // the target. With target 4 by 3, the candidate 16:9 gives 4 by 2.25 and does not
                // fit, while 4:3 gives 4 by 3 and fits.
                boolean a1FitsToT = a1.width() >= t.width() && a1.height() >= t.height();
                boolean a2FitsToT = a2.width() >= t.width() && a2.height() >= t.height();
                if (a1FitsToT && a2FitsToT) {
                    // both fit, compare areas
                    return (int)
                            Math.signum((a1.width() * a1.height()) - (a2.width() * a2.height()));
                }

                // at most one fits; the one that fits comes first
                if (a1FitsToT) return -1;
                // If neither candidate fits, the negated signum below puts the candidate with the
                // larger overlap first.
                if (a2FitsToT) return 1;

                // neither of them fit, return the one with greater overlap to target
                return -(int) Math.signum(overlapArea(a1, t) - overlapArea(a2, t));
            }
            default: {
                // ties of the primary comparator are broken by the secondary one on the nodes' c values
                int result = ((Comparator) mPrimary).compare(o1, o2);
                return result == 0
                        ? ((Comparator) mFallback).compare(((androidx.compose.ui.semantics.c_2) o1).c,
                        ((androidx.compose.ui.semantics.c_2) o2).c)
                        : result;
            }
        }
    }

    /**
     * Takes the smaller width and the smaller height and ignores position; every rectangle here
     * starts at 0,0, so this is the area they share. Example: 4 by 2.25 against 4 by 3 gives 4 *
     * 2.25 = 9.
     */
    public static float overlapArea(RectF r1, RectF r2) {
        float overlapWidth = r1.width() < r2.width() ? r1.width() : r2.width();
        float overlapHeight = r1.height() < r2.height() ? r1.height() : r2.height();
        return overlapWidth * overlapHeight;
    }
}
