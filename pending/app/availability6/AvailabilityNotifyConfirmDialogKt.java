package app.availability6;

import androidx.compose.runtime.internal.a_2;

import app.compose.ComposableDispatcher;

import app.ui.dialog.DialogComposables;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import r5.n_2;
import r5.z0_2;

import app.util.ea;

/**
 * Holds a confirmation-dialog composable that only wires the title, subtitle and button text from
 * string resources around the two caller lambdas.
 */
public abstract class AvailabilityNotifyConfirmDialogKt {
    public static final a_2 content;

    static {
        LambdaContent lambdaContent = new LambdaContent(0);
        content = new a_2(lambdaContent, 1693040654, false);
    }

    public static final void AvailabilityNotifyConfirmDialog(Function0 onConfirm, Function0 onDismiss, n_2 composer, int changed) {
        int dirty;
        composer.Z(604051098);
        // Compose change flags: mark each lambda argument as changed or unchanged
        if ((changed & 6) == 0) {
            dirty = (composer.h(onConfirm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onDismiss) ? 32 : 16;
        }
        // Skips the body when neither lambda changed and the composer allows skipping; 19 masks
        // the force bit plus both "different" bits, and 18 means both are "same".
        if (!composer.O(dirty & 1, (dirty & 19) != 18)) {
            composer.R();
        } else {
            String title = ea.d(R.string.availability_notify_confirm_title, composer);
            String subtitle = ea.d(R.string.availability_notify_confirm_subtitle, composer);
            String buttonText = ea.d(R.string.availability_again_notify_confirm_button, composer);
            int shifted = dirty << 6;
            // Shifting by 6 moves onConfirm's flags (bits 1-3) to 896 and onDismiss's (bits 4-6)
            // to 7168, matching their third and fourth parameter slots.
            DialogComposables.ConfirmationDialog(title, buttonText, onConfirm, onDismiss, subtitle, content, composer, shifted & 896 | 196608 | shifted & 7168, 0);
        }
        z0_2 scope = composer.r();
        if (scope != null) {
            // Restart lambda replays this call with the original flags when the scope is
            // invalidated.
            scope.d = new ComposableDispatcher(onConfirm, onDismiss, changed, 10);
        }
    }
}
