/*
 * Renders the military success dialog as a restartable composable. It reads the title, description
 * and button text from string resources and passes them, with onReportClick and a shared
 * composable lambda, to dialogWithIconButton. Changed flags let the body be skipped when nothing
 * relevant changed. The restart scope re-invokes the function with the same callback.
 */
package app.ui.military;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import app.ui.dialog.DialogComposablesKt;
import app.ui2.LoyaltyLambda;
import app.util.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pl.com.renneno.ecommerce.R;

public abstract class MilitarySuccessScreen {
    /**
     * Created once as a static, so every call passes the same lambda instance.
     */
    public static final ComposableLambdaImpl CONTENT_COLOR_CACHE = new ComposableLambdaImpl(617148400, false, new LoyaltyLambda(9));

    public static final void MilitarySuccessContent(final Function0 onReportClick, Composer composer, final int changed) {
        int dirty;
        final int i = changed;
        composer.startRestartGroup(-1251447580);
        // If the caller gave no information about onReportClick, the composer compares it with the
        // last value: 4 marks it changed and 2 marks it the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(onReportClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When shouldExecute returns false, the previous output is kept and the group is skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String title = StringResources.stringResource(R.string.military_success_title, composer);
            String description = StringResources.stringResource(R.string.military_success_description, composer);
            // onReportClick is passed twice. The left shifts move its changed bits from the first
            // parameter's position to the third and fourth positions, where it is received.
            DialogComposablesKt.dialogWithIconButton(title, StringResources.stringResource(R.string.general_ok_thank_you, composer), onReportClick, onReportClick, description, (Function2) CONTENT_COLOR_CACHE, composer, (dirty << 6) & 896 | 196608 | (dirty << 9) & 7168, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing needs recomposing later, so no restart lambda is registered.
        final ScopeUpdateScope thiz = composer.endRestartGroup();
        if (thiz != null) {
            thiz.updateScope((c, ch) -> {
                // On restart, the same callback is passed again with flags derived from the
                // original changed value.
                MilitarySuccessContent(onReportClick, c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
