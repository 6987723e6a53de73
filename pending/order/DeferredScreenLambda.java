/*
 * Delays building a screen object from the owner's sku until it is invoked, then passes that
 * object to callback. Kind 0 builds a DeliveryPointsRepository, and any other kind builds a
 * ComponentBuilder.
 */
package order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredScreenLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final OrderProductUiModel owner;

    public DeferredScreenLambda(Function1 callback, OrderProductUiModel owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // owner.sku is read at invoke time, so each call sees its current value and
                // creates a new object.
                DeliveryPointsRepository first = new DeliveryPointsRepository(owner.sku);
                callback.invoke(first);
                return Unit.INSTANCE;
            default:
                ComponentBuilder second = new ComponentBuilder(owner.sku);
                callback.invoke(second);
                return Unit.INSTANCE;
        }
    }
}
