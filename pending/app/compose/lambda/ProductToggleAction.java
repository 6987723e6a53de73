/*
 * Wraps a product toggle callback as a no-argument action: calling it passes the captured product
 * to the callback and stores the Boolean it returns into the captured mutable state.
 */
package app.compose.lambda;

import com.renneno.ecommerce.data.api.models.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.MutableState;

public final class ProductToggleAction implements Function0 {
    public final int variant;
    public final Function1 toggle;
    public final Product product;
    public final MutableState state;

    public ProductToggleAction(Function1 toggle, Product product, MutableState state, int variant) {
        this.variant = variant;
        this.toggle = toggle;
        this.product = product;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // The callback must return a Boolean; any other type makes this cast throw
                    // ClassCastException.
                    Boolean result = (Boolean) toggle.invoke(product);
                    // Unboxing makes a null result throw NullPointerException before the state is
                    // written.
                    result.booleanValue();
                    state.setValue(result);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean result = (Boolean) toggle.invoke(product);
                    result.booleanValue();
                    state.setValue(result);
                    return Unit.INSTANCE;
                }
        }
    }
}
