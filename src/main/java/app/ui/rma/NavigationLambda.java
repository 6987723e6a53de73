/*
 * Click callback for one RMA product. A switchField of 0 sends ProductClicked, and any other value
 * sends ProductDetailsClicked. Both events are built from the owner's SKU read at the moment of
 * the click, and invoke then returns Unit.
 */
package app.ui.rma;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationLambda implements Function0 {
    public final int switchField;
    public final Function1 onNavigate;
    public final RmaProductUiModel owner;

    /**
     * The constructor takes the selector last, unlike the field order, so callers pass the
     * consumer, then the product, then the case number.
     */
    public NavigationLambda(Function1 onNavigate, RmaProductUiModel owner, int switchField) {
        this.switchField = switchField;
        this.onNavigate = onNavigate;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.switchField) {
            case 0: {
                ProductClicked event = new ProductClicked(owner.getSku());
                onNavigate.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                ProductDetailsClicked event = new ProductDetailsClicked(owner.getSku());
                onNavigate.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
