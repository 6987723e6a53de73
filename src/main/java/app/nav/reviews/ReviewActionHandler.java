/*
 * Compose content lambda that takes a Composer and an integer and renders one of two screens from
 * the same five values. kind chooses the target: 0 calls AddReviewScreenKt.ReviewsList, and any
 * other value calls OrderListScreenKt.ProductsGrid. The flow and four callbacks are captured once
 * in the constructor and forwarded unchanged on every call.
 */
package app.nav.reviews;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewScreenKt;
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListScreenKt;

public final class ReviewActionHandler implements Function2 {
    public final Flow scope;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final Function2 onSubmit;
    public final Function1 onDismiss;

    /**
     * Selects the composable to call; only 0 is matched explicitly and every other value falls
     * through to the default branch.
     */
    public final int kind;

    public ReviewActionHandler(Flow container,
                         Function1 callback,
                         Function1 callback0,
                         Function2 callback1,
                         Function1 callback2, int value, int k) {
        // kind is taken from the last parameter k, and the int parameter before it is not stored.
        this.kind = k;
        this.scope = container;
        this.onSuccess = callback;
        this.onError = callback0;
        this.onSubmit = callback1;
        this.onDismiss = callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer)obj;
                    // The integer argument is read but not forwarded; a non-Number second argument
                    // fails here with ClassCastException.
                    int value = ((Number)obj2).intValue();
                    // Passes the changed flags computed from 1 rather than from the incoming
                    // integer.
                    AddReviewScreenKt
                            .ReviewsList(this.scope, this.onSuccess, onError, onSubmit,
                                    onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    // Returns Unit to satisfy the Function2 contract.
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int value = ((Number)obj2).intValue();
                    // The same arguments feed ProductsGrid when kind is anything other than 0.
                    OrderListScreenKt
                            .ProductsGrid(this.scope, this.onSuccess, onError, onSubmit,
                                    onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
