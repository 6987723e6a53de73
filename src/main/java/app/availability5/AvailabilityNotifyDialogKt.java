/*
 * Shows a confirmation dialog for availability notifications. Its title, description and button
 * text come from string resources and go to dialogWithIconButton, together with the two caller
 * callbacks and a shared content lambda. It follows the Compose restart-group protocol: it records
 * in a flags word whether each callback changed, skips its body when nothing changed, and
 * registers itself to run again on recomposition.
 */
package app.availability5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.ComposeCompiled;
import app.ui.dialog.DialogComposablesKt;
import app.ui.layout.DialogContentLambda;

import pl.com.renneno.ecommerce.R;

public abstract class AvailabilityNotifyDialogKt {
    /**
     * Created once in the static initializer and shared by every call, so the dialog receives the
     * same lambda instance on each recomposition.
     */
    public static final ComposableLambdaImpl confirmDialogLambda;

    static {
        DialogContentLambda dialogContentLambda = new DialogContentLambda(12);
        confirmDialogLambda = new ComposableLambdaImpl(-1410855610, false, dialogContentLambda);
    }

    public final static void ShowAvailabilityNotifyDialog(final Function0 function0, final Function0 function02, Composer composer, int i) {
        int i2;
        String stringResource;
        String stringResource2;
        String str;
        int i3;
        composer.startRestartGroup(-1014019374);
        // Bits 1–2 describe function0. If the caller left them unset, they are filled in here: 4
        // if it changed and 2 if not. For example, with i=0 and an unchanged function0, i2 becomes
        // 2.
        if ((i & 6) == 0) {
            i2 = (composer.changed(function0) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits 4–5 do the same for function02: 32 means changed and 16 means unchanged.
        if ((i & 48) == 0) {
            i2 |= composer.changed(function02) ? 32 : 16;
        }
        // Mask 19 keeps bits 0, 1 and 4. The result equals 18 only when both callbacks are
        // unchanged and bit 0 is clear, and only then is the body skipped. For example, i2=18
        // skips, while i2=20 runs.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            stringResource = ComposeCompiled.stringResource(R.string.availability_again_notify_confirm_title, composer);
            stringResource2 = ComposeCompiled.stringResource(R.string.availability_again_notify_confirm_description, composer);
            str = ComposeCompiled.stringResource(R.string.availability_again_notify_confirm_button, composer);
            // Shifting by 6 moves function0's bits into 896 and function02's into 7168, the third
            // and fourth argument slots of the callee. The constant 196608 sets a fixed flag in
            // the sixth slot, which holds the shared lambda.
            i3 = i2 << 6;
            DialogComposablesKt.dialogWithIconButton(stringResource, str, function0, function02, stringResource2, (Function2) confirmDialogLambda, composer, (i3 & 896) | 196608 | (i3 & 7168), 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, ch) -> {
                // Setting bit 0 means the masked value can never equal 18, so the rerun always
                // executes the body with the same callbacks.
                ShowAvailabilityNotifyDialog(function0, function02, c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
