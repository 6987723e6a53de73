/*
 * Holds the error dialog's two callbacks and two flags as a two-argument composable lambda. When
 * Compose invokes it with a composer and change bits, it either draws LoyaltyErrorComposable or
 * skips the group.
 */
package app.error.generic;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The generic error dialog's buttons (GenericErrorContent): LoyaltyErrorComposable with retry
 * disabled while dismissButtonVisible is set and the loyalty card button while helpVisible is.
 */
public final class ErrorBodyLambda implements Function2 {
    public final Function0 helpCallback;
    public final Function0 retryCallback;
    public final boolean helpVisible;
    public final boolean dismissButtonVisible;

    public ErrorBodyLambda(Function0 helpCallback, Function0 retryCallback, boolean helpVisible, boolean dismissButtonVisible) {
        this.helpCallback = helpCallback;
        this.retryCallback = retryCallback;
        this.helpVisible = helpVisible;
        this.dismissButtonVisible = dismissButtonVisible;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Low bits equal to 2 mean the arguments are unchanged, so the composer may skip to the
        // group end and keep its earlier output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Passing 0 as changed makes the callee compare every argument itself; note the
            // argument order differs from the constructor's.
            LoyaltyErrorComposableKt.LoyaltyErrorComposable(dismissButtonVisible, helpVisible, retryCallback, helpCallback, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
