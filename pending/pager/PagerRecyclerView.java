/*
 * RecyclerView that defers to its ViewPager2. Its accessibility events report the pager's current
 * index and source, and its touch handling is gated by the pager's M0 flag.
 */
package pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public PagerRecyclerView(ViewPager2 viewPager2, Context context) {
        super(context);
        this.pager = viewPager2;
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPager2 viewPager2 = this.pager;
        // The from and to indexes are both set to the pager's v, so each event describes a single
        // item, and the reported class name is the older ViewPager one.
        accessibilityEvent.setFromIndex(viewPager2.v);
        accessibilityEvent.setToIndex(viewPager2.v);
        accessibilityEvent.setSource((ViewPager2) viewPager2.O0.v);
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // This short-circuits: when M0 is false it returns false without calling super, so touches
        // are neither intercepted nor consumed.
        return this.pager.M0 && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.pager.M0 && super.onTouchEvent(motionEvent);
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        this.pager.O0.getClass();
        return super.getAccessibilityClassName();
    }
}
