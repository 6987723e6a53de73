/*
 * Compose lambdas for the order details screen that hold a UI state and an action handler. Kind 0
 * draws the title bar: its title comes from the order's increment id, and its back click is a
 * remembered ClickLambda around the handler. Kind 1 calls OrderDetailsContent again with the same
 * state and handler, passing forced changed flags. The constructor used decides the kind.
 */
package app.account.orders;

import app.ui.compose4.TitleBarAndButtonKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pl.com.renneno.ecommerce.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OrderDetailsContentLambda implements Function2 {
    /**
     * 0 from the two-argument constructor, 1 from the three-argument one; it sets which branch
     * invoke takes.
     */
    public final int kind;

    public OrderDetailsContentLambda(OrderDetailsUiState orderDetailsUiStateZ, Function1 function1) {
        this.kind = 0;
        this.state = orderDetailsUiStateZ;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        int okKindBKindC = this.kind;
        Function1 composableOkKindAT = this.onAction;
        OrderDetailsUiState composableOkKindA = this.state;
        switch (okKindBKindC) {
            case 0:
                Composer composerOkKindA = (Composer) object0;
                int state = (Integer) object1;

                // The first argument is false only when the low two bits of the flags equal 2 (for
                // example 2 or 6), and then the composer may skip the body.
                if (composerOkKindA.shouldExecute((state & 3) != 2, state & 1)) {
                    String orderDetailsUiStateOkKindD = composableOkKindA.getIncrementId();
                    // A null increment id gives a null title, and the empty replace group keeps
                    // the slot layout matched to that branch.
                    if (orderDetailsUiStateOkKindD == null) {

                        composerOkKindA.startReplaceGroup(1749271035);
                        composerOkKindA.endReplaceGroup();
                        orderDetailsUiStateOkKindD = null;
                    } else {

                        // A separate group key for the non-null branch keeps its remembered
                        // string-resource slots apart from the null branch.
                        composerOkKindA.startReplaceGroup(1749271036);
                        Object[] obj2 = new Object[1];
                        obj2[0] = orderDetailsUiStateOkKindD;

                        orderDetailsUiStateOkKindD = StringResources_androidKt.stringResource(R.string.order_details_number_title, obj2, composerOkKindA, 0);
                        composerOkKindA.endReplaceGroup();
                    }

                    // The click lambda is rebuilt only when the handler instance changed or
                    // nothing was stored yet; otherwise the stored one is reused, so the title bar
                    // gets the same callback on each recomposition.
                    boolean changed = composerOkKindA.changed(composableOkKindAT);
                    Object next = composerOkKindA.rememberedValue();

                    if (changed || next == Composer.Companion.getEmpty()) {
                        next = new ClickLambda(10, composableOkKindAT);
                        composerOkKindA.updateRememberedValue(next);
                    }

                    int state0 = 0;
                    // Passes the remembered click handler and the computed title; the trailing 252
                    // is the default-argument mask for the remaining parameters.
                    TitleBarAndButtonKt.AppTitleBar((Function0) next, orderDetailsUiStateOkKindD, null, state0, false, null, null, null, composerOkKindA, 0, 252);
                } else {
                    composerOkKindA.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            default:
                // The second argument is ignored in this branch.
                Composer composercreatedInstanceKindA = (Composer) object0;

                // Forced changed flags make the content recompose in full with the stored state
                // and handler.
                int mD4 = RecomposeScopeImplKt.updateChangedFlags(1);
                OrderDetailsScreenKtKt.OrderDetailsContent(composableOkKindA, composableOkKindAT, composercreatedInstanceKindA, mD4);
                return Unit.INSTANCE;
        }
    }

    public final Function1 onAction;
    public final OrderDetailsUiState state;

    // The int argument only selects this constructor; it always builds the second kind.
    public OrderDetailsContentLambda(OrderDetailsUiState orderDetailsUiStateZ, Function1 function1, int marker) {
        this.kind = 1;
        this.state = orderDetailsUiStateZ;
        this.onAction = function1;
    }
}
