/*
 * A View.OnClickListener that, on every click, reads the current value held by state, casts it to
 * a no-argument function and invokes it. All twelve branches of the switch do the same thing, so
 * kind changes nothing about the behaviour.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class StateActionClickListener implements View.OnClickListener {
    public final int kind;
    public final r5.p0_2 state;

    /**
     * state must hold a Function0 whenever a click happens, or the cast throws ClassCastException.
     * The value is read at click time, not at construction, so the function held at that moment is
     * the one invoked.
     */
    public StateActionClickListener(r5.p0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 1:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 2:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 3:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 4:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 5:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 6:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 7:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 8:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 9:
                ((Function0) this.state.getValue()).invoke();
                return;
            case 10:
                ((Function0) this.state.getValue()).invoke();
                return;
            default:
                ((Function0) this.state.getValue()).invoke();
                return;
        }
    }
}
