/*
 * Adapts a one-argument callback into a no-argument Kotlin function. When invoked, it passes the
 * itemId of a GraphicTileItemUiModel to the callback and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAction implements Function0 {
    public final int kind;
    public final GraphicTileItemUiModel holder;
    public final Function1 callback;

    public IntegerCallbackAction(Function1 callback, GraphicTileItemUiModel model, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer itemId;
        // Both kinds read itemId at invocation time, not at construction. If the model's itemId
        // changes after this object is built, the callback receives the new value.
        switch (this.kind) {
            case 0:
                itemId = this.holder.itemId;
                this.callback.invoke(itemId);
                return Unit.INSTANCE;
            default:
                itemId = this.holder.itemId;
                this.callback.invoke(itemId);
                return Unit.INSTANCE;
        }
    }
}
