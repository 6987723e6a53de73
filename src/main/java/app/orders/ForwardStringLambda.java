/*
 * No-argument function that reads holder.getSku() on each invoke(), passes the SKU to callback and
 * returns Unit.
 */
package app.orders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose.wardrobe.WardrobeProductUiModel;

public final class ForwardStringLambda implements Function0 {

    public final Function1 callback;
    public final WardrobeProductUiModel holder;
    public final int arity;

    public ForwardStringLambda(Function1 callback, WardrobeProductUiModel holder, int arity) {
        this.arity = arity;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Every arity value, including any outside 0 and 1, runs the same call. The SKU is read at
        // call time rather than captured at construction, so a changed holder is reflected.
        switch (arity) {
            case 0:
                callback.invoke(holder.getSku());
                break;
            case 1:
                callback.invoke(holder.getSku());
                break;
            default:
                callback.invoke(holder.getSku());
                break;
        }
        return Unit.INSTANCE;
    }
}
