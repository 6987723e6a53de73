/*
 * Function2 that a composer invokes with a Composer and an int of changed flags, rendering one of
 * two parts of the RMA details screen from a shared state and action callback. Case 0 draws a
 * title bar and may skip its body. The title is a string resource formatted with the state's
 * increment id, or no title when that id is null. The button callback is kept in the composition.
 * The default case forwards the state and callback to RmaDetailsContent.
 */
package app.rma.details;

import com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsScreenKt;

import app.ui.compose4.TitleBarAndButtonKt;
import military.OptionSelectedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RmaStationaryNumberLambda implements Function2 {
    // 0 renders the stationary number field, 1 renders the whole details content.
    public final int caseIndex;
    public final RmaDetailsUiState state;
    public final Function1 onAction;

    public RmaStationaryNumberLambda(RmaDetailsUiState state, Function1 onAction) {
        this.caseIndex = 0;
        this.state = state;
        this.onAction = onAction;
    }

    public RmaStationaryNumberLambda(RmaDetailsUiState state, Function1 onAction, int flags) {
        this.caseIndex = 1;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int changed = intValue & 1;
                // The first argument is false only when the low two bits of changedArg are 2, for
                // example 6 & 3 == 2; the low bit itself is passed as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, changed)) {
                    String incrementId = this.state.getIncrementId();

                    String stringResource;

                    // Each branch opens a replace group with its own key, and the shared
                    // endReplaceGroup closes whichever was opened, so the group structure stays
                    // balanced with or without a title.
                    if (incrementId == null) {
                        stringResource = null;
                        composer.startReplaceGroup(-461820803);
                    } else {
                        composer.startReplaceGroup(-461820802);

                        int integer = pl.com.renneno.ecommerce.R.string.order_details_stationary_number_title;

                        // The increment id is the only format argument given to this string
                        // resource.
                        stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(integer, new Object[]{incrementId}, composer, 0);

                    }

                    composer.endReplaceGroup();

                    Function1 function1 = this.onAction;
                    boolean changed2 = composer.changed(function1);
                    Object next = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

                    // The wrapper is rebuilt only when onAction changed or nothing is remembered
                    // yet, so the title bar otherwise keeps getting the same callback instance
                    // across recompositions.
                    if (changed2 || next == empty) {
                        next = new OptionSelectedAction(26, function1);
                        composer.updateRememberedValue(next);
                    }
                    // The remembered value is cast to Function0, so whatever OptionSelectedAction
                    // builds must implement it.
                    TitleBarAndButtonKt.AppTitleBar((Function0) next, stringResource,  null, 0, false, null, null, null, composer, 0, 252);
                } else {
                    // Skipping leaves what this lambda emitted last time in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The low bit is set on the flags passed on, while the incoming changedArg is not
                // forwarded.
                RmaDetailsScreenKt.RmaDetailsContent( this.state, this.onAction, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
