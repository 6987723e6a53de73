/*
 * Click action for the Elite success card. Kind 0 navigates the fragment's navigator with a flag
 * model from newFlagModel(7, false), and every other kind navigates with ActionGlobalToDashboard.
 */
package app.elite;

import com.renneno.ecommerce.ui.modules.elite.EliteActivationSuccessFragment;

import app.navigation7.ActionGlobalToDashboard;
import app.util.CouponDuplicateFragmentAccess;
import app.util.ModelFactoriesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EliteActivationNavigation implements Function0 {

    public final int kind;
    public final EliteActivationSuccessFragment fragment;

    public EliteActivationNavigation(EliteActivationSuccessFragment eliteActivationSuccessFragment, int i) {
        this.kind = i;
        this.fragment = eliteActivationSuccessFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Only kind 0 is special-cased, so any kind other than 0, not just 1, leads to the
        // dashboard.
        switch (this.kind) {
            case 0:
                CouponDuplicateFragmentAccess.navigatorOf(this.fragment).f(ModelFactoriesKt.newFlagModel(7, false));
                return unit;
            default:
                CouponDuplicateFragmentAccess.navigatorOf(this.fragment).f(new ActionGlobalToDashboard());
                return unit;
        }
    }
}
