/*
 * Deferred call to CartErrorContent. The constructor captures three display flags, three callbacks
 * and the caller's changed bits, and invoke replays them together with the composer it receives as
 * its first argument. The second argument of invoke is not read.
 */
package app.cart.error;

import com.renneno.ecommerce.ui.modules.cart.error.CartErrorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

public final class CartErrorLambda implements Function2 {
    public final int $changed;
    public final boolean $showIcon;
    public final Function0 $onRetry;
    public final Function0 $onDismiss;
    public final Function0 $onBack;
    public final boolean $isDismissable;
    public final boolean $isFullScreen;

    public CartErrorLambda(boolean isDismissable, boolean isFullScreen, boolean showIcon, Function0 onRetry, Function0 onDismiss, Function0 onBack, int changed) {
        this.$isDismissable = isDismissable;
        this.$isFullScreen = isFullScreen;
        this.$showIcon = showIcon;
        this.$onRetry = onRetry;
        this.$onDismiss = onDismiss;
        this.$onBack = onBack;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object flags) {
        Composer composer = (Composer) object;
        // The lowest bit is forced on before conversion, e.g. a stored $changed of 0 is passed as
        // updateChangedFlags(1).
        int changedFlags = ComposeCompiled.updateChangedFlags(this.$changed | 1);
        CartErrorScreenKt.CartErrorContent(this.$isDismissable, this.$isFullScreen, this.$showIcon, this.$onRetry, this.$onDismiss, this.$onBack, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
