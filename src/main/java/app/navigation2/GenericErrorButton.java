/*
 * Shows a Compose dialog with an error message and one button labelled from
 * R.string.generic_error_button, passing callback to both callback parameters of
 * DialogComposablesKt.dialogWithButton. The body is skipped when neither argument changed, and the
 * restart scope re-invokes show.
 */
package app.navigation2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import app.callbacks.ComposeLambda;
import app.loyalty.qr.ComposeScreenFunction;
import app.ui.dialog.DialogComposablesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.compose.ComposeCompiled;

public abstract class GenericErrorButton {

    public static final ComposableLambdaImpl buttonContent = new ComposableLambdaImpl(295213088, false, new ComposeLambda(19));

    public static final void show(int i, String error, Function0 callback, Composer composer) {
        composer.startRestartGroup(-1144141166);
        // The error slot is filled without checking i, unlike callback, which is compared only
        // when its slot in i is 0.
        int i2 = (composer.changed(error) ? 4 : 2) | i;
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(callback) ? 32 : 16;
        }
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // The flag word copies callback's bits into the third and fourth argument slots, sets
            // the sixth slot to 0b011 through 196608, and the trailing 16 sets the default bit for
            // the fifth argument, passed as null.
            DialogComposablesKt.dialogWithButton(error, ComposeCompiled.stringResource(R.string.generic_error_button, composer), callback, callback, null, (kotlin.jvm.functions.Function2) buttonContent, composer, (i2 & 14) | 196608 | ((i2 << 3) & 896) | ((i2 << 6) & 7168), 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeScreenFunction(error, callback, i, 3));
        }
    }
}
