/*
 * Shows the generic error dialog in Compose. show builds the title and description from string
 * resources and passes them to DialogComposablesKt.titledDialog along with the dismiss callback,
 * the shared errorContent lambda and a remembered body lambda. Change tracking through the
 * composer lets a recomposition skip the dialog when no argument changed, and the restart scope
 * re-runs show with the same arguments.
 */
package app.error.generic;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;

import app.callbacks.ComposeLambda;
import app.compose.lambdas.ShowErrorLambda;
import app.ui.dialog.DialogComposablesKt;

import pl.com.renneno.ecommerce.R;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class GenericErrorContent {

    public static final int DEFAULT_KEY = 0;
    public static final int DEFAULT_GROUP = 0;

    /**
     * Created once and reused by every call, so the same lambda instance reaches titledDialog on
     * each recomposition.
     */
    public static final ComposableLambda errorContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-753246506, false, new ComposeLambda(17));

    public static final void show(
            boolean dismissButtonVisible,
            boolean helpVisible,
            Function0 retryCallback,
            Function0 helpCallback,
            Function0 dismissCallback,
            Composer composer,
            int i
    ) {
        int i2;
        composer.startRestartGroup(-734460598);
        // Each argument owns a three-bit slot in i; when the caller left that slot at 0, the
        // composer is asked and the slot is set to changed or unchanged, for example 4 or 2 for
        // dismissButtonVisible and 32 or 16 for helpVisible.
        if ((i & 6) == 0) {
            i2 = (composer.changed(dismissButtonVisible) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(helpVisible) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(retryCallback) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(helpCallback) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changed(dismissCallback) ? 16384 : 8192;
        }
        // 9363 masks each slot's changed and unchanged bits plus bit 0; the result equals 9362
        // only when all five arguments are unchanged and bit 0 is clear, the one case where the
        // body may be skipped.
        if (composer.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.generic_error_title, composer, 0);
            AnnotatedString description = new AnnotatedString(
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.generic_error_description, composer, 0),
                    java.util.Collections.emptyList()
            );
            // The flag word shifts dismissCallback's slot down by 6 into the third-argument
            // position through mask 896, matching its place in the call, and 27648 sets the fourth
            // and fifth argument slots to 0b011.
            DialogComposablesKt.titledDialog(
                    stringResource, description, dismissCallback, (kotlin.jvm.functions.Function2) errorContent,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1455877975, true, new ErrorBodyLambda(
                                    helpCallback,
                                    retryCallback,
                                    helpVisible,
                                    dismissButtonVisible), composer, 54),
                    composer, (i2 >> 6) & 896 | 27648);
        } else {
            composer.skipToGroupEnd();
        }
        // Registered after the group ends so the composer can restart just this function with the
        // original arguments and flags.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ShowErrorLambda(
                    dismissButtonVisible,
                    helpVisible,
                    retryCallback,
                    helpCallback,
                    dismissCallback,
                    i
            ));
        }
    }
}
