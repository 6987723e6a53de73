/*
 * Binds a string callback to one order item so it can go where a no-argument Function0 is
 * expected; OrderListComposableLambda builds four per order card, with variants 0 to 3 for open,
 * cancel, action and details.
 */
package order.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecondaryStringCallback implements Function0<Unit> {

    /**
     * Variant 3 from the order card falls into the default arm.
     */
    public final int variant;
    public final Function1<String, Unit> callback;
    /**
     * invoke dereferences owner, so it must not be null.
     */
    public final OrderItemUiModel owner;

    public SecondaryStringCallback(Function1<String, Unit> callback, OrderItemUiModel owner, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        // Every variant forwards the order's increment id to the callback
        switch (variant) {
            case 0: {
                String id = owner.incrementId;
                callback.invoke(id);
                return Unit.INSTANCE;
            }
            case 1: {
                String id = owner.incrementId;
                callback.invoke(id);
                return Unit.INSTANCE;
            }
            case 2: {
                String id = owner.incrementId;
                callback.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                String id = owner.incrementId;
                callback.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
