/*
 * Click handler that flips a boolean state holder and then reports the product to a two-argument
 * callback, along with a new ProductToggleAction built from the same callback, product and state.
 * Both branches do the same work and differ only in the variant, 0 or 1, handed to
 * ProductToggleAction, with every value other than 0 mapping to 1.
 */
package app.compose.lambda;

import com.renneno.ecommerce.data.api.models.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r5.p0_2;

public final class ToggleAction implements Function0 {
    public final int variant;
    public final Function1 onResult;
    public final Function2 onToggle;
    public final p0_2 state;
    public final Product product;

    public ToggleAction(Function2 onToggle, Product product, p0_2 state, Function1 onResult, int variant) {
        this.variant = variant;
        this.onToggle = onToggle;
        this.product = product;
        this.state = state;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state flips before onToggle runs, so the callback already sees the new
                // value; a null stored value throws NullPointerException on unboxing.
                this.state.setValue(!(Boolean) this.state.getValue());
                ProductToggleAction action = new ProductToggleAction(this.onResult, this.product, this.state, 0);
                // The ProductToggleAction keeps the same state holder, so it can act on the value
                // that was just flipped.
                this.onToggle.invoke(this.product, action);
                return Unit.INSTANCE;
            default:
                this.state.setValue(!(Boolean) this.state.getValue());
                // Same steps as case 0, except that ProductToggleAction gets variant 1.
                ProductToggleAction selectedAction = new ProductToggleAction(this.onResult, this.product, this.state, 1);
                this.onToggle.invoke(this.product, selectedAction);
                return Unit.INSTANCE;
        }
    }
}
