/*
 * Gives a touched view focus if it lacks it, then returns false so the touch is not consumed and
 * the view's own handling still runs.
 */
package app.social;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!view.hasFocus()) {
            view.requestFocus();
        }
        return false;
    }
}
