/*
 * Lazily supplies one of two values from the return quantity fragment. Variant 0 gives its
 * arguments Bundle and variant 1 gives the navigation back-stack entry of the product selection
 * destination.
 */
package app.returns.quantity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.quantity.ReturnQuantityDialogFragment;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import androidx.navigation.fragment.NavHostFragment;

public final class ReturnQuantityArgsSupplier implements Function0 {

    public final int variant;
    public final ReturnQuantityDialogFragment fragment;

    /**
     * The variant picks what invoke returns: 0 gives the arguments and any other value gives the
     * back-stack entry.
     */
    public ReturnQuantityArgsSupplier(ReturnQuantityDialogFragment returnQuantityDialogFragment, int variant) {
        this.variant = variant;
        this.fragment = returnQuantityDialogFragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // Arguments are required here, so a fragment created without them fails fast with
                // this message instead of returning null.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                // getBackStackEntry throws IllegalArgumentException when that destination is not
                // on the back stack, so this only works while product selection remains below this
                // dialog.
                return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.returnSelectProducts_fragment);
        }
    }
}
