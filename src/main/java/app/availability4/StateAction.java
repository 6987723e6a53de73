/*
 * Click handler that reports to a callback and, depending on kind, either resets a boolean Compose
 * state or forwards the string that state holds.
 */
package app.availability4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.deliverypoints.AccountViewModel;

public final class StateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public StateAction(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 treats the state as a Boolean, while every other kind reads it as a String, and
        // that cast fails if it holds something else.
        switch (this.kind) {
            case 0:
                // The callback runs before the state is set to false, so if it throws, the state
                // keeps its old value.
                this.callback.invoke(AccountViewModel.INSTANCE);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
        }
    }
}
