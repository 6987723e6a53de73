/*
 * Composable that shows a titled error dialog for an unavailable wish list, with title and
 * description read from string resources. It passes a static content lambda and a remembered
 * lambda that holds the two button callbacks. The change flags of the three callbacks decide
 * whether the body reruns, and a restart lambda repeats the call on recomposition.
 */
package app.errors;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import availability.LambdaContent;

import app.ui.dialog.DialogComposablesKt;

import app.compose.ComposeCompiled;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import pl.com.renneno.ecommerce.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;



public abstract class NoAvailableWishListErrorScreenKt {

    /**
     * Built once from LambdaContent(1), and every call passes it as the dialog's content.
     */
    public static final ComposableLambdaImpl content;

    static {
        LambdaContent lambdaContent = new LambdaContent(1);
        content = new ComposableLambdaImpl(-2029079221, false, lambdaContent);
    }

    public static final void NoAvailableWishListErrorScreen(Function0 onDismiss, Function0 onFirstButtonClick, Function0 onSecondButtonClick, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-723842473);
        // Compose change flags: mark each lambda argument as changed or unchanged
        if ((changed & 6) == 0) {
            dirty = (composer.changed(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(onFirstButtonClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(onSecondButtonClick) ? 256 : 128;
        }
        // 146 is 128|16|2, meaning all three callbacks are unchanged. Mask 147 adds bit 0, so the
        // body is skipped only when all three are unchanged and bit 0 is clear.
        if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            // dirty << 6 & 896 places onDismiss's flags in the third argument's slot. 27648 sets
            // fixed bits in the fourth and fifth slots, which hold the static content and the
            // remembered button lambda.
            DialogComposablesKt.titledDialog(ComposeCompiled.stringResource(R.string.no_available_wish_list_error_title, composer), ComposeCompiled.stringResource(R.string.no_available_wish_list_error_description, composer), onDismiss, (Function2) content, (Function2) ComposeCompiled.rememberLambda(-1785542358, new WishListErrorButtons(onFirstButtonClick, onSecondButtonClick), composer), composer, dirty << 6 & 896 | 27648);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> {
                NoAvailableWishListErrorScreen(onDismiss, onFirstButtonClick, onSecondButtonClick, c, ComposeCompiled.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
