/*
 * Captures an account state and an action callback so that one of two account composables can be
 * called again with them. The mode fixed at construction picks which one, and each call takes a
 * Composer and a Number and returns Unit.
 */
package account.nav;

import com.renneno.ecommerce.ui.modules.account.AccountScreenKt;

import compose.runtime.Composer;
import compose.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountActionLambda implements Function2 {
    public final AccountState state;
    public final Function1 onAction;
    public final int mode;

    public AccountActionLambda(final AccountState state, final Function1 onAction, int dummy, final int mode) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke (final Object o,final Object o2) {

            // Mode 0 renders AccountCompactContent. Every other value, for example 1 or -3, falls
            // to AccountSimpleContent with the same state and callback.
            switch (this.mode) {

                case 0: {
                    final Composer composer = (Composer) o;
                    ((Number) o2).intValue();

                    int value = ComposerUtils.updateChangedFlags(1);
                    AccountScreenKt.AccountCompactContent(this.state, this.onAction, composer, value);
                    return Unit.INSTANCE;
                }
                default: {
                    final Composer composer = (Composer) o;
                    ((Number) o2).intValue();

                    int value = ComposerUtils.updateChangedFlags(1);
                    AccountScreenKt.AccountSimpleContent(this.state, this.onAction, composer, value);
                    return Unit.INSTANCE;
                }
            }
    }
}
