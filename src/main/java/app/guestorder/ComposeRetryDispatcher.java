/*
 * Draws one of four composables that each take two callbacks and an enabled flag, chosen by a kind
 * fixed at construction. invoke reads only the composer argument and ignores the incoming changed
 * flags, passing the result of updateChangedFlags(1) instead.
 */
package app.guestorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

import app.util.CancelOrderScreensKt;
import app.util.DialogButtons;

import com.renneno.ecommerce.ui.modules.account.rma.guest.confirm.RmaGuestConfirmScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreViewsKt;

/**
 * Composable content with two callbacks and a flag; {@code kind} selects what is drawn.
 */
public final class ComposeRetryDispatcher implements Function2 {

    public final int kind;
    /**
     * Passed as the first callback in every case.
     */
    public final Function0 onRetry;
    public final Function0 onBack;
    public final boolean enabled;

    /**
     * The two constructors differ only in the order of their parameters. The dummy int is never
     * stored.
     */
    public ComposeRetryDispatcher(boolean enabled, Function0 onRetry, Function0 onBack, int dummy, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onRetry = onRetry;
        this.onBack = onBack;
    }

    public ComposeRetryDispatcher(Function0 onRetry, Function0 onBack, boolean enabled, int dummy, int kind) {
        this.kind = kind;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        switch (kind) {
            case 0:
                // Only this case passes enabled before the two callbacks. The other cases pass it
                // last.
                RmaGuestConfirmScreenKt.RmaGuestConfirmContent(enabled, onRetry, onBack, $composer, ComposeCompiled.updateChangedFlags(1));
                break;
            case 1:
                CancelOrderScreensKt.CancelOrderButtons(onRetry, onBack, enabled, $composer, ComposeCompiled.updateChangedFlags(1));
                break;
            case 2:
                ReturnStoreViewsKt.ConfirmAndSearchButtons(onRetry, onBack, enabled, $composer, ComposeCompiled.updateChangedFlags(1));
                break;
            // Any kind above 2, or any negative kind, draws the dialog button row.
            default:
                DialogButtons.DialogButtonsRow(onRetry, onBack, enabled, $composer, ComposeCompiled.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
