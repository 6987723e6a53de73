/*
 * A View.OnClickListener that runs the stored no-argument action on each click; both switch
 * branches call it the same way, so kind does not change the behaviour.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public InvokeClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
