// Stand-in for chauthai's SwipeRevealLayout (no registry serves it): the last child slides left to
// reveal the first (the actions behind it). Lands under stubs/swipereveallayout/ on the main class path.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Slides the last child left over the first: a drag keeps its translation between zero and minus
 * the first child's width, and on release it settles open when past half that width, closed
 * otherwise.
 */
public class SwipeRevealLayout extends FrameLayout {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 2;
    public static final int STATE_DRAGGING = 4;

    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private final int touchSlop;
    private boolean lockDrag;
    private boolean opened;
    private float downX;
    private float startTranslation;
    private DragStateChangeListener dragListener;
    private int layoutCount;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private float revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragListener = listener;
    }

    /** True until the layout has been laid out twice, so a rebound row asks for a fresh layout. */
    public boolean shouldRequestLayout() {
        return layoutCount < 2;
    }

    /** Stops a running slide where it is. */
    public void abort() {
        if (mainView() != null) mainView().animate().cancel();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutCount++;
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    private void settle(boolean open, boolean animation) {
        opened = open;
        View main = mainView();
        if (main != null) {
            float x = open ? -revealWidth() : 0;
            if (animation) main.animate().translationX(x); else main.setTranslationX(x);
        }
        // The listener hears STATE_OPEN or STATE_CLOSE at once, even while an animated slide is
        // still running; the library reports STATE_OPENING or STATE_CLOSING during the slide, and
        // this stub has neither state.
        if (dragListener != null) dragListener.onDragStateChanged(open ? STATE_OPEN : STATE_CLOSE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView() == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startTranslation = mainView().getTranslationX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = mainView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(-revealWidth(), Math.min(0, startTranslation + ev.getX() - downX));
                mainView().setTranslationX(x);
                if (dragListener != null) dragListener.onDragStateChanged(STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(mainView().getTranslationX() < -revealWidth() / 2, true);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
