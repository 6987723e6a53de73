package app.ui.errors;

import app.callbacks.ComposeLambda;
import app.compose.ComposableDispatcher;
import app.ui.dialog.DialogComposables;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import r5.n_2;
import r5.z0_2;

import app.util.ea;

public abstract class ClickableCodeErrorComposables {
    public static final androidx.compose.runtime.internal.a_2 dialogContent;

    static {
        ComposeLambda composeLambda = new ComposeLambda(11);
        dialogContent = new androidx.compose.runtime.internal.a_2(composeLambda, -1233928074, false);
    }

    /**
     * Bits 1-3 of i describe firstCallback and bits 4-6 describe secondCallback, and each is
     * filled in from the composer when the caller left it as 0.
     */
    public static final void ClickableCodeErrorScreen(Function0 firstCallback, Function0 secondCallback, n_2 composer, int i) {
        int dirty;
        composer.Z(-259811516);
        if ((i & 6) == 0) {
            dirty = i | (composer.h(firstCallback) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.h(secondCallback) ? 32 : 16;
        }
        // A dirty mask of exactly 18 (both params unchanged) together with a skippable composer
        // allows skipping; otherwise the content is drawn.
        boolean shouldCompose = composer.O(dirty & 1, (dirty & 19) != 18);
        if (shouldCompose) {
            String title = ea.d(R.string.clickable_code_component_error_title, composer);
            String description = ea.d(R.string.clickable_code_component_error_description, composer);
            // The shifts move the callbacks' change bits into the dialog's third and fourth
            // parameter slots: a value of 4 becomes 32 under the first mask (1<<3) and 2048 under
            // the second (1<<9), and 196608 flags the constant content slot.
            DialogComposables.dialogWithButton(title, ea.d(R.string.clickable_code_component_error_button, composer), secondCallback, firstCallback, description, dialogContent, composer, 196608 | ((dirty << 3) & 896) | ((dirty << 9) & 7168), 0);
        } else {
            composer.R();
        }
        // The restart scope re-invokes this composable with the original i so it can recompose by
        // itself.
        z0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ComposableDispatcher(firstCallback, secondCallback, i, 6);
        }
    }
}
