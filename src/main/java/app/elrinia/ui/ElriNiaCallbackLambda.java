/*
 * Wraps the captured event item in a click event and passes it to a Function1 supplied by the
 * caller. Kind 0 emits EventClick and every other kind emits EventOptionsClick. The callback's own
 * return value is discarded and Unit is returned.
 */
package app.elrinia.ui;

import app.event2.EventItemUiModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ElriNiaCallbackLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final EventItemUiModel action;

    public ElriNiaCallbackLambda(Function1 callback, EventItemUiModel action, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 callback = this.callback;
                EventItemUiModel action = this.action;
                EventClick event = new EventClick(action);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            // Any non-zero kind falls through to the options event, so the kind values have no
            // upper bound.
            default: {
                Function1 callback = this.callback;
                EventItemUiModel action = this.action;
                EventOptionsClick event = new EventOptionsClick(action);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
