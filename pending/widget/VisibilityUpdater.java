/*
 * Runnable that changes a ProgressBarView's visibility: action 0 makes the bar visible, and any
 * other action asks its current drawable to hide and then hides the view once no drawable is still
 * visible.
 */
package widget;

import android.os.SystemClock;

public final class VisibilityUpdater implements Runnable {
    public final ProgressBarView progressBar;
    public final int action;

    public VisibilityUpdater(ProgressBarView progressBarView, int action) {
        this.action = action;
        this.progressBar = progressBarView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ProgressBarView progressBarView = this.progressBar;
                if (progressBarView.minShowDuration > 0) {
                    SystemClock.uptimeMillis();
                }
                // 0 is View.VISIBLE.
                progressBarView.setVisibility(0);
                return;
            default:
                // The current drawable must be a ProgressDrawable or the cast below throws; its
                // changeVisibility call runs before the visibility check.
                ProgressBarView progressBarView2 = this.progressBar;
                ((ProgressDrawable) progressBarView2.getCurrentDrawable()).changeVisibility(false, false, true);
                // The view becomes INVISIBLE (4) only when neither drawable is present and
                // visible; otherwise it stays as it is.
                if ((progressBarView2.getProgressDrawable() == null || !progressBarView2.getProgressDrawable().isVisible()) && (progressBarView2.getIndeterminateDrawable() == null || !progressBarView2.getIndeterminateDrawable().isVisible())) {
                    progressBarView2.setVisibility(4);
                }
                progressBarView2.getClass();
                return;
        }
    }
}
