/*
 * Turns a CouponDuplicateErrorFragment into a no-argument callback that drives its navigation when
 * invoked. The kind fixed at construction picks what happens. Each call looks up the navigation
 * controller from the fragment at that moment rather than storing it.
 */
package app.ui.errors;

import com.renneno.ecommerce.ui.modules.errors.couponduplicate.CouponDuplicateErrorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation7.ActionGlobalToAccount;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Kind 0 navigates to the account screen, and any other value pops the fragment's navigation
 * controller's back stack.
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
                // Navigates with ActionGlobalToAccount(false) and no navigation options.
                NavHostFragment.findNavController(fragment).navigate(new ActionGlobalToAccount(false), (androidx.navigation.NavOptions) null);
                return Unit.INSTANCE;
            default:
                // The result of popBackStack is ignored; both branches return Unit.
                NavHostFragment.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
