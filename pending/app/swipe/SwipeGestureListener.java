/*
 * Feeds gesture callbacks into a SwipeRevealLayout. onDown clears layout.E0 and the scrolled
 * latch, and onFling and onScroll set E0 to true. onScroll also stops the parent from intercepting
 * touches once SwipeRevealLayout.a(layout) reaches layout.B0.
 */
package app.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SwipeRevealLayout layout;
    /**
     * Once set during a gesture, this latch stays true until the next onDown.
     */
    public boolean scrolled = false;

    public SwipeGestureListener(SwipeRevealLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        layout.E0 = false;
        scrolled = false;
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        layout.E0 = true;
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        layout.E0 = true;

        if (layout.getParent() != null) {
            if (!scrolled) {
                // lock scroll for opening view
                boolean shouldRequestDisallow = SwipeRevealLayout.a(layout) >= layout.B0;
                if (shouldRequestDisallow) {
                    scrolled = true;
                }
            }

            // requestDisallowInterceptTouchEvent(true) to lock scrolling
            layout.getParent().requestDisallowInterceptTouchEvent(scrolled);
        }

        return false;
    }
}
