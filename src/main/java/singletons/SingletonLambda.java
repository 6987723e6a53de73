package singletons;

import androidx.compose.runtime.Composer;

import app.compose.ComposeCompiled;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An R8 holder of compiled composable lambdas (declared nowhere; written from its one caller, the store return
 * success's close button, kind 27): its close icon.
 */
public final class SingletonLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;

    public SingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ComposeCompiled.Icon(ComposeCompiled.painterResource(pl.com.renneno.ecommerce.R.drawable.ic_close, composer), ComposeCompiled.stringResource(pl.com.renneno.ecommerce.R.string.general_back, composer), null, theme.AppColors.textPrimary(), composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
