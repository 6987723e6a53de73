package app.availability5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;

import app.compose.ComposableDispatcher;
import app.ui.dialog.DialogComposables;
import app.ui.layout.DialogContentLambda;
import app.util.StringResources;

import pl.com.renneno.ecommerce.R;

public abstract class AvailabilityNotifyDialogKt {
    public static final ComposableLambdaImpl confirmDialogLambda;

    static {
        DialogContentLambda dialogContentLambda = new DialogContentLambda(12);
        confirmDialogLambda = new ComposableLambdaImpl(dialogContentLambda, -1410855610, false);
    }

    public final static void ShowAvailabilityNotifyDialog(final Function0 function0, final Function0 function02, Composer composer, int i) {
        int i2;
        String stringResource;
        String stringResource2;
        String str;
        int i3;
        composer.startRestartGroup(-1014019374);
        // Bits 6 hold the state of the first callback; when they are unset, the composer is asked
        // whether the instance changed, giving 4 if it did and 2 if not.
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The same check for the second callback, shifted to bits 48, giving 32 or 16.
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(function02) ? 32 : 16;
        }
        // 19 masks both "changed" bits and the force bit; 18 means both are unchanged, so the body
        // can be skipped unless recomposition is forced.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            stringResource = StringResources.stringResource(R.string.availability_again_notify_confirm_title, composer);
            stringResource2 = StringResources.stringResource(R.string.availability_again_notify_confirm_description, composer);
            str = StringResources.stringResource(R.string.availability_again_notify_confirm_button, composer);
            // Shifting by 6 moves the callback bits to the slots of the third and fourth
            // parameters, 896 and 7168; 196608 marks the constant lambda as static.
            i3 = i2 << 6;
            DialogComposables.dialogWithIconButton(stringResource, str, function0, function02, stringResource2, confirmDialogLambda, composer, (i3 & 896) | 196608 | (i3 & 7168), 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Lets a recomposition run this function again with the same callbacks and flags.
            recomposeScope.block = new ComposableDispatcher(function0, function02, i, 8);
        }
    }
}
