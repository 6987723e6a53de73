/*
 * Stores the dialog flag, nav bar flag, dismiss callback and toolbar flag for OrdersMenuItem so
 * that the item can be composed again when this object is invoked with a Composer.
 */
package account.nav;

import com.renneno.ecommerce.ui.modules.account.AccountScreenKt;

import compose.runtime.Composer;
import compose.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountScreenLambda implements Function2 {
    public final boolean showNavBar;
    public final Function0 onDismiss;
    public final boolean showToolbar;
    public final boolean isDialog;

    public AccountScreenLambda(final boolean isDialog, final boolean showNavBar, final Function0 onDismiss, final boolean showToolbar, final int flags) {
        this.isDialog = isDialog;
        this.showNavBar = showNavBar;
        this.onDismiss = onDismiss;
        this.showToolbar = showToolbar;
    }

    @Override
    public final Object invoke (final Object o,final Object o2){
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        int value = ComposerUtils.updateChangedFlags(1);
        // Arguments reach OrdersMenuItem in constructor order: isDialog, showNavBar, onDismiss,
        // showToolbar. The three booleans share a type, so a swap would still compile.
        AccountScreenKt.OrdersMenuItem(this.isDialog, this.showNavBar, this.onDismiss, this.showToolbar, composer, value);

        return Unit.INSTANCE;
    }
}
