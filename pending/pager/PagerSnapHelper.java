/*
 * Snap helper that keeps a reference to its ViewPager2 and, in d, returns exactly what the
 * superclass selects for the given layout manager.
 */
package pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import recycler.SnapHelper2;

public final class PagerSnapHelper extends SnapHelper2 {
    public final ViewPager2 pager;

    public PagerSnapHelper(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override
    public final View d(androidx.recyclerview.widget.b_2 layoutManager) {
        Object scrollState = this.pager.I0.e;
        return super.d(layoutManager);
    }
}
