/*
 * Holds a coupon-details UI state and nine callbacks so that, when called with a Composer, it
 * renders CouponDetailsContent with exactly those captured values. Each invoke forwards the fields
 * positionally in declaration order and returns Unit.
 */
package account.coupons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsDialogKt;

public final class CouponDetailsScreenLambda implements Function2 {

    public final CouponDetailsUiState uiState;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    /**
     * The two Function1 handlers each take one argument, unlike the zero-argument actions around
     * them. Their positions must stay aligned with the content's parameters.
     */
    public final Function1 firstHandler;

    public final Function0 fifthAction;

    public final Function1 secondHandler;

    public final Function0 sixthAction;

    public final Function0 seventhAction;

    // The trailing flags argument is not used; the content is always restarted with flags 1.
    public CouponDetailsScreenLambda(CouponDetailsUiState uiState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function1 firstHandler, Function0 fifthAction, Function1 secondHandler, Function0 sixthAction, Function0 seventhAction, int changed) {
        this.uiState = uiState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.firstHandler = firstHandler;
        this.fifthAction = fifthAction;
        this.secondHandler = secondHandler;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Seven of the forwarded callbacks share the Function0 type, so reordering fields or
        // parameters would swap callbacks without a compile error. The changed flags are computed
        // from the constant 1 on each call.
        CouponDetailsDialogKt.CouponDetailsContent(this.uiState, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.firstHandler, this.fifthAction, this.secondHandler, this.sixthAction, this.seventhAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
