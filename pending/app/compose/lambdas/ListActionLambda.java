/*
 * Defers a composable that takes a list, a retry action and a selection callback behind a
 * Function2. The constructor decides the variant. The one taking the Function1 before the
 * Function0 leads to PossibleCouponsPage, and the other leads to AddAddressButton.
 */
package app.compose.lambdas;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsScreenKt;
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressScreenKt;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ListActionLambda implements Function2 {
    public final int variant;
    public final List items;
    public final Function0 onRetry;
    public final Function1 onSelect;

    /**
     * The two overloads differ only in argument order, and both ignore the trailing int.
     */
    public ListActionLambda(List list, Function1 function1, Function0 function0, int i) {
        this.variant = 0;
        this.items = list;
        this.onSelect = function1;
        this.onRetry = function0;
    }

    public ListActionLambda(List list, Function0 function0, Function1 function1, int i) {
        this.variant = 1;
        this.items = list;
        this.onRetry = function0;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // In these calls the flags come first, followed by items, onRetry, onSelect and
                // the composer. Both branches pass the fixed value 1.
                AccountCouponsScreenKt.PossibleCouponsPage(ComposerUtils.updateChangedFlags(1), this.items, this.onRetry, this.onSelect, composer);
                return Unit.INSTANCE;
            default:
                AddressScreenKt.AddAddressButton(ComposerUtils.updateChangedFlags(1), this.items, this.onRetry, this.onSelect, composer);
                return Unit.INSTANCE;
        }
    }
}
