package app.ui.errors;

import com.renneno.ecommerce.ui.modules.errors.couponduplicate.CouponDuplicateErrorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.jalrinia.NavigationHelper;
import app.navigation7.ActionGlobalToAccount;

import app.util.xc_2;

/**
 * Kind 0 navigates to the account screen, and any other value runs g() on the fragment's
 * navigation controller.
 */
public final class CouponDuplicateRetryAction implements Function0 {
    public final int actionKind;
    public final CouponDuplicateErrorFragment fragment;

    public CouponDuplicateRetryAction(CouponDuplicateErrorFragment fragment, int actionKind) {
        this.actionKind = actionKind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (actionKind) {
            case 0:
                // False is passed to the global account action.
                NavigationHelper.navigate(xc_2.b(fragment), new ActionGlobalToAccount(false), null);
                return Unit.a;
            // Every non-zero kind takes this branch.
            default:
                xc_2.b(fragment).g();
                return Unit.a;
        }
    }
}
