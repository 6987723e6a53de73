/*
 * Captures seven callbacks, a coupon, one promotional activity, a text and a change mask. Called
 * with a Composer, it renders ActivityContent for that activity, forwarding every captured value
 * positionally on each invoke and returning Unit.
 */
package account.coupons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.renneno.ecommerce.data.api.models.PromotionalActivity;
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsDialogKt;

public final class CouponItemLambda implements Function2 {

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Function1 firstHandler;

    public final Function0 fourthAction;

    public final Function1 secondHandler;

    public final Function0 fifthAction;

    public final CouponUiModel coupon;

    public final PromotionalActivity activity;

    public final String text;

    /**
     * This change mask is supplied at construction and reused on every invoke, unlike the
     * screen-level lambda, which starts from the constant 1.
     */
    public final int changed;

    public CouponItemLambda(Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 firstHandler, Function0 fourthAction, Function1 secondHandler, Function0 fifthAction, CouponUiModel coupon, PromotionalActivity activity, String text, int changed) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.firstHandler = firstHandler;
        this.fourthAction = fourthAction;
        this.secondHandler = secondHandler;
        this.fifthAction = fifthAction;
        this.coupon = coupon;
        this.activity = activity;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is forced on before conversion: a stored mask of 6 becomes 7, and 0 becomes 1.
        // Five of the callbacks share the Function0 type, so field order must keep matching
        // ActivityContent's parameter order or actions would be silently swapped.
        CouponDetailsDialogKt.ActivityContent(this.firstAction, this.secondAction, this.thirdAction, this.firstHandler, this.fourthAction, this.secondHandler, this.fifthAction, this.coupon, this.activity, this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
