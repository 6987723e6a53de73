/*
 * Turns a one-argument string callback into a no-argument Function0 by binding it to an order
 * item; invoke reads owner.incrementId when it runs, so the callback gets the id held at call
 * time.
 */
package order.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrimaryStringCallback implements Function0<Unit> {

    /**
     * Values other than 0, 1 and 2 take the default arm, which does the same as the others.
     */
    public final int variant;

    public final Function1<String, Unit> callback;

    /**
     * A null owner makes invoke throw NullPointerException before the callback is reached.
     */
    public final OrderItemUiModel owner;

    public PrimaryStringCallback(Function1<String, Unit> callback, OrderItemUiModel owner, int variant) {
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
