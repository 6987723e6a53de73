/*
 * Implements Function2 with two bodies, selected by kind. Kind 0, from the two-argument
 * constructor, draws ClaimReasonButton with a click handler. Kind 1, from the three-argument
 * constructor, draws ClaimReasonContent with the same state and callback. Both read p1 as the
 * composer and p2 as a boxed mask, and both return Unit.INSTANCE.
 */
package app.ui.rmareason;

import app.lambdas.CallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonScreenKt;

import r5.n_2;

public final class ReasonLambda implements Function2 {
    /**
     * Set to 0 or 1 by whichever constructor ran; any value other than 0 takes the default branch.
     */
    public final int kind;
    public final ClaimReasonUiState reasonState;
    public final Function1 onReasonSelected;

    public ReasonLambda(ClaimReasonUiState reasonState, Function1 onReasonSelected) {
        kind = 0;
        this.reasonState = reasonState;
        this.onReasonSelected = onReasonSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        n_2 $composer = (n_2) p1;
        Integer changedBoxed = (Integer) p2;
        switch (kind) {
            case 0:
                {
                    int changed = changedBoxed;
                    boolean enabled = true;
                    // The test is false only when bits 0–1 equal exactly 2: changed 2 goes to R(),
                    // while changed 0 or 3 draws the button.
                    if ($composer.O(changed & 1, (changed & 3) != 2)) {
                        // The button is enabled only once a reason has been selected
                        if (reasonState.selectedReason == null) {
                            enabled = false;
                        }
                        Function1 onReasonSelected = this.onReasonSelected;
                        boolean invalid = $composer.f(onReasonSelected);
                        Object onClick = $composer.L();
                        // A new CallbackLambda over onReasonSelected is built and passed to i0
                        // only when f returns true or L returns r5.k_2.a; otherwise the object
                        // from L is reused.
                        if (invalid || onClick == r5.k_2.a) {
                            onClick = new CallbackLambda(16, onReasonSelected);
                            $composer.i0(onClick);
                        }
                        // The handler is cast to Function0, so whatever L returned must implement
                        // it.
                        ClaimReasonScreenKt.ClaimReasonButton(0, (Function0) onClick, $composer, enabled);
                    } else {
                        $composer.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The incoming mask is not used here; the value from r5.i_2.A(1) is passed
                    // instead.
                    int $changed = r5.i_2.A(1);
                    ClaimReasonScreenKt.ClaimReasonContent(this.reasonState, this.onReasonSelected, $composer, $changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * variant is never read; only its presence selects kind 1.
     */
    public ReasonLambda(ClaimReasonUiState reasonState, Function1 onReasonSelected, int variant) {
        kind = 1;
        this.reasonState = reasonState;
        this.onReasonSelected = onReasonSelected;
    }
}
