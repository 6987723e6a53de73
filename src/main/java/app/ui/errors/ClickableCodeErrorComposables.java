/*
 * Composes the error dialog for the clickable code component. ClickableCodeErrorScreen reads the
 * title, description and button text from string resources and hands them, both callbacks and a
 * shared content lambda to dialogWithButton. It follows Compose's restart-group pattern: it skips
 * the body when neither callback has changed and registers itself to run again with the same
 * callbacks.
 */
package app.ui.errors;

import app.callbacks.ComposeLambda;
import app.ui.dialog.DialogComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;


public abstract class ClickableCodeErrorComposables {
    /**
     * Built once, at class load, from ComposeLambda kind 11; every dialog gets this same instance
     * as its content.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda dialogContent;

    static {
        ComposeLambda composeLambda = new ComposeLambda(11);
        dialogContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1233928074, false, composeLambda);
    }

    public static final void ClickableCodeErrorScreen(Function0 firstCallback, Function0 secondCallback, Composer composer, int i) {
        int dirty;
        composer.startRestartGroup(-259811516);
        // Bits 1 to 3 of i describe firstCallback; when they are all 0, composer.changed decides,
        // giving 4 if it changed or 2 if not.
        if ((i & 6) == 0) {
            dirty = i | (composer.changed(firstCallback) ? 4 : 2);
        } else {
            dirty = i;
        }
        // Bits 4 to 6 play the same role for secondCallback, giving 32 or 16.
        if ((i & 48) == 0) {
            dirty |= composer.changed(secondCallback) ? 32 : 16;
        }
        // Masking with 19 keeps bit 0 and the two 'changed' bits; for example dirty 2|16 gives 18,
        // meaning both are unchanged, so execution depends only on bit 0.
        boolean shouldCompose = composer.shouldExecute((dirty & 19) != 18, dirty & 1);
        if (shouldCompose) {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.clickable_code_component_error_title, composer, 0);
            String description = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.clickable_code_component_error_description, composer, 0);
            // secondCallback's three bits move from the second slot to the third (shift 3, mask
            // 896), and firstCallback's from the first slot to the fourth (shift 9, mask 7168).
            // These match dialogWithButton's order, which puts secondCallback before
            // firstCallback; 196608 is a fixed value for the sixth argument, dialogContent.
            DialogComposablesKt.dialogWithButton(title, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.clickable_code_component_error_button, composer, 0), secondCallback, firstCallback, description, (kotlin.jvm.functions.Function2) dialogContent, composer, 196608 | ((dirty << 3) & 896) | ((dirty << 9) & 7168), 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the function runs again with the same callbacks and with bit 0 set
            // in the flags.
            scope.updateScope((c, ch) -> {
                ClickableCodeErrorScreen(firstCallback, secondCallback, c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
