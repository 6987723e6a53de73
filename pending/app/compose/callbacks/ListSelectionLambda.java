/*
 * Adapts two composable calls into a two-argument function. The constructor that is used picks the
 * target, and invoke forwards the captured list and callbacks with its first argument cast to n_2.
 */
package app.compose.callbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class ListSelectionLambda implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * Only the constructors set this: the items-first constructor sets 1 and the onDismiss-first
     * constructor sets 0. Parameter order is the only thing that tells them apart.
     */
    public final int kind;

    public ListSelectionLambda(List items, Function1 onSelect, Function0 onDismiss, int changed) {
        this.kind = 1;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    public ListSelectionLambda(Function0 onDismiss, Function1 onSelect, List items, int changed) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        int kind = this.kind;
        n_2 composer2 = (n_2) composer;
        switch (kind) {
            case 0:
                // The second invoke argument is ignored. The stored changed value gets its lowest
                // bit set before i_2.A, so 6 becomes 7 and 7 stays 7. Any kind other than 0 goes
                // to CouponCarousel.
                ReturnsComposablesKt.ReturnProductsSection(onDismiss, onSelect, items, composer2, i_2.A(changed | 1));
                return Unit.INSTANCE;
            default:
                com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsScreenKt.CouponCarousel(items, onSelect, onDismiss, composer2, i_2.A(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
