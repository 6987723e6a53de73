/*
 * Holds the arguments of a composable call so it can run later as a two-argument function. Kind 0
 * renders a notification-benefit item and any other kind renders a start-mode card, both from the
 * stored title, subtitle and seed.
 */
package app.notification.benefits;

import com.renneno.ecommerce.ui.modules.account.prilera.start.StartModeCardKt;
import com.renneno.ecommerce.ui.modules.notificationbenefits.NotificationBenefitsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifier.Modifier;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ParamLambda implements Function2 {
    public final int kind;
    public final Object argument;
    public final String title;
    public final String subtitle;
    public final long seed;

    // The fifth argument is not used.
    public ParamLambda(String title, String subtitle, long seed, Object argument, int mask, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.seed = seed;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(kind) {
            case 0: {
                // For this kind, argument must be a Modifier. p1 is the Composer and p2 is
                // ignored.
                NotificationBenefitsDialogKt.NotificationBenefitItem(this.title, this.subtitle, this.seed, ((Modifier)argument), ((Composer)p1), ComposerUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            default: {
                // Every kind except 0 lands here, and argument must then be a Function0, or the
                // cast throws ClassCastException.
                StartModeCardKt.StartModeCard(this.title, this.subtitle, this.seed, ((Function0)argument), ((Composer)p1), ComposerUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
