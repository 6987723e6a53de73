/*
 * Captures account state, an action callback and two flows so that an account content composable
 * can be called again with them. The mode fixed at construction chooses between the full and the
 * plain variant.
 */
package account.nav;

import com.renneno.ecommerce.ui.modules.account.AccountScreenKt;

import compose.runtime.Composer;
import compose.runtime.ComposerUtils;
import flow.Flow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountPairLambda implements Function2 {
    public final Flow first;
    public final Flow second;
    public final AccountState state;
    public final Function1 onAction;
    public final int mode;

    public AccountPairLambda(final AccountState state, final Function1 onAction, final Flow first, final Flow second, int dummy, final int mode) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {

        // Mode 0 calls AccountFullContent, and any other mode, such as 1, calls AccountContent.
        // Both receive state, onAction, first and second in that order.
        switch (this.mode) {

            case 0: {
                // The second argument must be a Number, or the cast throws ClassCastException
                // before anything is composed.
                final Composer composer = (Composer) o;
                ((Number) o2).intValue();

                int value = ComposerUtils.updateChangedFlags(1);
                AccountScreenKt.AccountFullContent(state, onAction, this.first, this.second, composer, value);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) o;
                ((Number) o2).intValue();

                int value = ComposerUtils.updateChangedFlags(1);
                AccountScreenKt.AccountContent(state, onAction, this.first, this.second, composer, value);
                return Unit.INSTANCE;
            }
        }
    }
}
