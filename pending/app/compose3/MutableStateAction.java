/*
 * Runs one fixed action on a p0_2 state holder, chosen by the code given at construction. Codes 0,
 * 3 and any code outside 0 to 7 set the value to true, and 1 and 4 set it to false. Codes 6 and 7
 * flip a Boolean value. Code 2 returns the stored Function1 wrapped in w4.g_2, and 5 calls the
 * stored Function0 and returns its result as x4.z_2. Every other case returns Unit.
 */
package app.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import r5.p0_2;

public final class MutableStateAction implements Function0 {

    public final int action;
    public final p0_2 state;

    public MutableStateAction(final p0_2 state, final int action) {
        this.action = action;
        this.state = state;
    }

    @Override public final Object invoke() {
        if (action == 0) {
            state.setValue(true);
        } else if (action == 1) {
            state.setValue(false);
        } else if (action == 2) {
            return new w4.g_2((Function1)state.getValue());
        } else if (action == 3) {
            state.setValue(true);
        } else if (action == 4) {
            state.setValue(false);
        } else if (action == 5) {
            return (x4.z_2)((Function0)state.getValue()).invoke();
        } else if (action == 6) {
            // Unboxing throws NullPointerException on a null value and ClassCastException on a
            // non-Boolean one.
            state.setValue(!(boolean)state.getValue());
        } else if (action == 7) {
            state.setValue(!(boolean)state.getValue());
        } else {
            state.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
