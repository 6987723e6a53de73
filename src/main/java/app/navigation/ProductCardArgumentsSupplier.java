/*
 * Lazy supplier for a product card fragment that returns, by mode, either the fragment's arguments
 * bundle or the navigation back stack entry of the product card destination.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

public final class ProductCardArgumentsSupplier implements Function0 {
    public final int mode;
    public final ProductCardFragment fragment;

    public ProductCardArgumentsSupplier(ProductCardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                Bundle bundle = fragment.getArguments();
                // Mode 0 fails fast with IllegalStateException instead of returning a null bundle.
                if(bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            default:
                // Any mode other than 0 takes this branch; it throws if the fragment has no
                // navigation controller or the product card destination is not on the back stack.
                return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.product_card_fragment);
        }
    }
}
