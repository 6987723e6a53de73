/*
 * Re-runs GenericErrorContent.show when Compose restarts it: the constructor captures show's five
 * arguments and its changed flags, and invoke casts its first argument to the Composer and calls
 * show again with those captured values.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.error.generic.GenericErrorContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of GenericErrorContent.show: shows it again with the same arguments. */
public final class ShowErrorLambda implements Function2 {
    public final boolean dismissButtonVisible;
    public final boolean helpVisible;
    public final Function0 retryCallback;
    public final Function0 helpCallback;
    public final Function0 dismissCallback;
    /**
     * The changed flags of the show call that created this lambda, reused on every restart.
     */
    public final int changed;

    public ShowErrorLambda(boolean dismissButtonVisible, boolean helpVisible, Function0 retryCallback, Function0 helpCallback, Function0 dismissCallback, int changed) {
        this.dismissButtonVisible = dismissButtonVisible;
        this.helpVisible = helpVisible;
        this.retryCallback = retryCallback;
        this.helpCallback = helpCallback;
        this.dismissCallback = dismissCallback;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // ORs 1 into the captured flags before updateChangedFlags; the changedArg that invoke
        // receives is never read.
        GenericErrorContent.show(dismissButtonVisible, helpVisible, retryCallback, helpCallback, dismissCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
