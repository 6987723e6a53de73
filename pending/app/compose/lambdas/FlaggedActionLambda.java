/*
 * Defers one of three composable button calls behind a Function2. Each call takes an action, a
 * Modifier, a Composer and changed flags. The variant picks ArrowButton,
 * AccountComponents.loginPrompt or PrimaryButton, and all three receive the same stored action and
 * modifier.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendarKt;

import app.ui.model.ProductComposablesKt;

import ui.Modifier;

import runtime.Composer;
import runtime.ComposerUtils;

public final class FlaggedActionLambda implements Function2 {
    public final int variant;
    public final Function0 onAction;
    public final Modifier state;
    public final int flags;

    /**
     * The last argument is the variant and the third is the changed flags, so argument order
     * matters when creating instances.
     */
    public FlaggedActionLambda(Function0 function0, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.onAction = function0;
        this.state = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Any variant other than 0 or 1 falls through to PrimaryButton.
        switch (this.variant) {
            case 0:
                // Each branch sets the lowest bit of the stored flags before updateChangedFlags;
                // for example, 4 becomes 5.
                AccountEventsCalendarKt.ArrowButton(this.onAction, this.state, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                AccountComponents.loginPrompt(this.onAction, this.state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ProductComposablesKt.PrimaryButton(this.onAction, this.state, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
