/*
 * Supplies one of two values for a claim quantity dialog fragment: selector 0 yields a Bundle read
 * from the fragment, and any other selector looks up a navigation back stack entry by destination
 * id. The fragment and the selector are fixed at construction, so each instance always returns the
 * same kind of value.
 */
package app.claim;

import android.os.Bundle;

import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.quantity.ClaimQuantityDialogFragment;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import app.util.CouponDuplicateFragmentAccess;

public final class ClaimQuantityFunction implements Function0 {

    public final int selector;

    public final ClaimQuantityDialogFragment fragment;

    public ClaimQuantityFunction(ClaimQuantityDialogFragment claimQuantityDialogFragment, int i) {
        this.selector = i;
        this.fragment = claimQuantityDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        ClaimQuantityDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The fragment's arguments bundle
                Bundle bundle = fragment.X;
                if (bundle != null) {
                    return bundle;
                }
                // A null value is treated as a broken precondition rather than replaced by an
                // empty Bundle, so this branch never returns null.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            // NavController.getBackStackEntry throws when the destination is not on the back
            // stack, so this branch only succeeds while that destination is on it.
            default:
                // Back stack entry of the product selection screen
                return CouponDuplicateFragmentAccess.from(fragment).navController.getBackStackEntry(R.id.telnoBexFragment);
        }
    }
}
