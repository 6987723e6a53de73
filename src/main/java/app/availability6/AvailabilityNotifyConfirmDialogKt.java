/*
 * Composable that shows a one-button confirmation dialog whose title, subtitle and button text
 * come from string resources. It passes the caller's confirm and dismiss callbacks to a shared
 * dialog helper, together with one static content lambda. After each run it registers a restart
 * lambda that calls the function again with the same callbacks.
 */
package app.availability6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.compose.ComposeCompiled;

import app.ui.dialog.DialogComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pl.com.renneno.ecommerce.R;


public abstract class AvailabilityNotifyConfirmDialogKt {
    /**
     * Built once in the static initializer from LambdaContent(0). Because it is static, every call
     * passes this same object as the dialog's content.
     */
    public static final ComposableLambdaImpl content;

    static {
        LambdaContent lambdaContent = new LambdaContent(0);
        content = new ComposableLambdaImpl(1693040654, false, lambdaContent);
    }

    public static final void AvailabilityNotifyConfirmDialog(Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(604051098);
        // Compose change flags: mark each lambda argument as changed or unchanged
        if ((changed & 6) == 0) {
            dirty = (composer.changed(onConfirm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(onDismiss) ? 32 : 16;
        }
        // Mask 19 is 16|2|1, and 18 is the unchanged-marker bits of both callbacks. The body is
        // skipped only when both callbacks are reported unchanged and bit 0 is clear.
        if (!composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            String title = ComposeCompiled.stringResource(R.string.availability_notify_confirm_title, composer);
            String subtitle = ComposeCompiled.stringResource(R.string.availability_notify_confirm_subtitle, composer);
            String buttonText = ComposeCompiled.stringResource(R.string.availability_again_notify_confirm_button, composer);
            // Shifting by 6 moves onConfirm's flags into mask 896 and onDismiss's into mask 7168,
            // the slots of dialogWithButton's third and fourth arguments. 196608 sets fixed bits
            // in the sixth slot, which holds the static content.
            int shifted = dirty << 6;
            DialogComposablesKt.dialogWithButton(title, buttonText, onConfirm, onDismiss, subtitle, (Function2) content, composer, shifted & 896 | 196608 | shifted & 7168, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> {
                AvailabilityNotifyConfirmDialog(onConfirm, onDismiss, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
