/*
 * Snackbar action listener shared as three instances, OK, DISMISS and ACTION, which differ only by
 * the index 0, 1 or 2 they store and compare by identity.
 */
package account.nav;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public static final DismissListener OK = new DismissListener(0);
    public static final DismissListener DISMISS = new DismissListener(1);
    public static final DismissListener ACTION = new DismissListener(2);
    public final int index;

    public DismissListener(int n) {
        this.index = n;
    }

    private final void onAction(View view) {
    }

    private final void onDismiss(View view) {
    }

    private final void onOk(View view) {
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
    }
}
