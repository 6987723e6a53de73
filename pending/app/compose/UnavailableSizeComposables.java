/*
 * Shows the unavailable-size dialog through DialogComposables.dialogWithButton, with the title,
 * description and button text read from string resources. unavailableSizeDialog works out flag
 * bits for each callback, then registers a ComposableDispatcher of kind 0 so that the same call
 * can be repeated.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import r5.n_2;
import r5.z0_2;

import app.util.ea;

import app.lambdas.ContentLambda;

import app.ui.dialog.DialogComposables;

public abstract class UnavailableSizeComposables {
    /**
     * Built once from ContentLambda(13) and passed to every dialogWithButton call made here.
     */
    public static final androidx.compose.runtime.internal.a_2 contentLambda = new androidx.compose.runtime.internal.a_2(new ContentLambda(13), -1181490984, false);

    public static final void unavailableSizeDialog(Function0 primaryAction, Function0 secondaryAction, n_2 composer, int changed) {
        int i;
        composer.Z(1443167398);
        // Example: changed 0 with h(primaryAction) true gives i = 4; if secondaryAction's check
        // fails, i = 4 | 16 = 20, and 20 & 19 = 16 is not 18, so O gets true.
        if ((changed & 6) == 0) {
            if (composer.h(primaryAction)) {
                i = 4;
            } else {
                i = 2;
            }
            i |= changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            if (composer.h(secondaryAction)) {
                i |= 32;
            } else {
                i |= 16;
            }
        }
        if (composer.O(i & 1, (i & 19) != 18)) {
            // Resources are read in this order so the composition slots stay the same
            String title = ea.d(R.string.product_dialog_unavailable_size_title, composer);
            String description = ea.d(R.string.product_dialog_unavailable_size_description, composer);
            String notify = ea.d(R.string.product_notify, composer);
            // For i = 20 the flags are 256 | 196608 | 1024 = 197888, with bits 1-3 and 4-6 of i
            // moved to bits 7-9 and 10-12.
            DialogComposables.dialogWithButton(
                title,
                notify,
                primaryAction,
                secondaryAction,
                description,
                contentLambda,
                composer,
                ((i << 6) & 896) | 196608 | ((i << 6) & 7168),
                0);
        } else {
            composer.R();
        }
        z0_2 r = composer.r();
        if (r != null) {
            // The original changed is stored rather than i, so a restart works i out again from
            // scratch.
            r.d = new ComposableDispatcher(primaryAction, secondaryAction, changed, 0);
        }
    }
}
