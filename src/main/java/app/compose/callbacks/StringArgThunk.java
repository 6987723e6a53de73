/*
 * Defers a one-argument callback. The callback and a string are captured at construction, and
 * invoke later hands that string to the callback and returns Unit.
 */
package app.compose.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringArgThunk implements Function0 {
    public final Function1 callback;
    public final String value;

    public final int kind;

    public StringArgThunk(Function1 callback, String value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // kind only selects a branch. Each case, including any value outside 0 to 4, makes the
        // same call, so the outcome is identical for every kind.
        switch (this.kind) {
            case 0:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(value);
                return Unit.INSTANCE;
            default:
                callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
