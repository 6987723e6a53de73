/*
 * Shows a dialog whose title and message come from the type's string resources and whose single
 * action label is a fixed string, with onClick given for both callbacks. StickersErrorContent
 * follows the composer's restart-group protocol: it builds change bits, skips the body when
 * nothing changed, and leaves a restart block for later recomposition.
 */
package stickers.error;

import app.compose3.ComposeLambdaDispatcher;
import app.ui.dialog.DialogComposables;
import app.ui.productdetails.ContentLambda;
import app.util.StringResources;

import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorType;

import compose.runtime.Composer;
import compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

public abstract class StickersErrorComposables {
    public static final androidx.compose.runtime.internal.a_2 contentLambda;

    public static final void StickersErrorContent(StickersErrorType type, Function0 onClick, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-1081176252);
        if ((changed & 6) == 0) {
            // The composer is asked only when the caller gave no bits for type; 4 marks a changed
            // ordinal and 2 an unchanged one.
            dirty = (composer.changed(type.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(onClick) ? 32 : 16;
        }
        // With changed=0 and both inputs unchanged, dirty=2|16=18, so (dirty & 19) != 18 is false
        // and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            String title = StringResources.stringResource(type.titleRes, composer);
            String message = StringResources.stringResource(type.messageRes, composer);
            String action = StringResources.stringResource(R.string.general_go_back, composer);
            // Shifting dirty by 3 and by 6 moves onClick's 16/32 bits into the 896 and 7168 masks,
            // one for each onClick argument. The constant 196608 is ORed in as well.
            DialogComposables.dialogWithButton(title, action, onClick, onClick, message, contentLambda, composer, (dirty << 3) & 896 | 196608 | ((dirty << 6) & 7168), 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the original changed value, not dirty, so a re-run recomputes the
            // change bits from the same start.
            endRestartGroup.block = new ContentLambda(type, onClick, changed, 29);
        }
    }

    static {
        ComposeLambdaDispatcher lambda = new ComposeLambdaDispatcher(28);
        contentLambda = new androidx.compose.runtime.internal.a_2(lambda, -1214018478, false);
    }
}
