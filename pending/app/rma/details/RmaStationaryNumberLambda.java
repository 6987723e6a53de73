package app.rma.details;

import com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsScreenKt;

import app.ui.compose4.AppTextFieldKt;
import military.OptionSelectedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose lambda; the constructor chosen fixes which of two bodies invoke runs.
 */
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

    /**
     * The flags argument is ignored; only the overload choice matters.
     */
    public RmaStationaryNumberLambda(RmaDetailsUiState state, Function1 onAction, int flags) {
        this.caseIndex = 1;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                r5.n_2 composer = (r5.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int changed = intValue & 1;
                // Bit 0 of changedArg forces the body to run; when the low two bits equal 2 the
                // composer may skip and recompose nothing.
                if (composer.O(changed, (intValue & 3) != 2)) {
                    String incrementId = this.state.incrementId;

                    String stringResource;

                    // Both branches open a group with distinct keys, closed once after the branch,
                    // so the slot table stays aligned whether or not incrementId is present.
                    if (incrementId == null) {
                        stringResource = null;
                        composer.X(-461820803);
                    } else {
                        composer.X(-461820802);

                        int integer = pl.com.renneno.ecommerce.R.string.order_details_stationary_number_title;

                        stringResource = ty.ea.e(integer, new Object[]{incrementId}, composer);

                    }

                    composer.p(false);

                    Function1 function1 = this.onAction;
                    boolean changed2 = composer.f(function1);
                    Object next = composer.L();
                    Object empty = r5.k_2.a;

                    // The callback is cached in the composer and rebuilt only when onAction
                    // changes or nothing is stored yet, keeping the same instance across
                    // recompositions.
                    if (changed2 || next == empty) {
                        next = new OptionSelectedAction(26, function1);
                        composer.i0(next);
                    }
                    AppTextFieldKt.AppTextField((Function0) next, stringResource,  null, 0, false, null, null, null, composer, 0, 252);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                r5.n_2 composer2 = (r5.n_2) composerArg;
                ((Integer) changedArg).intValue();
                RmaDetailsScreenKt.RmaDetailsContent( this.state, this.onAction, composer2, r5.i_2.A(1));
                return Unit.INSTANCE;
        }
    }
}
