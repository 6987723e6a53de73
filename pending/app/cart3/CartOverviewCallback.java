/*
 * Adapts a composable call to a two-argument Kotlin function. Invoked with a composer and an
 * Integer, it renders the shipping overview or the delivery overview for the held view model and
 * callback, chosen by kind.
 */
package app.cart3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

import app.ui5.ShippingMethodUiKt;
import app.ui5.DeliveryOverviewUiKt;

import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel;

public final class CartOverviewCallback implements Function2 {
    public final int kind;
    public final CartOverviewViewModel owner;
    public final Function1 callback;

    public CartOverviewCallback(CartOverviewViewModel cartOverviewViewModel, Function1 function1, int i, int i2) {
        // kind 0 selects ShippingOverview, and any other value selects DeliveryOverview.
        this.kind = i2;
        this.owner = cartOverviewViewModel;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument must be an n_2, and the second must be a non-null Integer, because
        // getClass throws on null.
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                {
                    int changed = i_2.A(1);
                    ShippingMethodUiKt.ShippingOverview(this.owner, this.callback, composer, changed);
                    // Returns Unit so the function meets Kotlin's Function2 contract.
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = i_2.A(1);
                    DeliveryOverviewUiKt.DeliveryOverview(this.owner, this.callback, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
