/*
 * Runs one of two navigation callbacks for the duplicate-availability fragment, chosen by kind.
 * Kind 0 pops the back stack. Any other kind opens the product category stored in the view model's
 * nav args.
 */
package app.availability5;

import androidx.navigation.NavController;

import com.renneno.ecommerce.ui.modules.availabilityV2.duplicate.ProductAvailabilityDuplicateFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.jalrinia.NavigationHelper;
import app.navigation7.ActionToProductCategory;
import androidx.navigation.fragment.FragmentKt;

public final class ProductAvailabilityCallback implements Function0 {
    // Selects which of the two callbacks this instance performs.
    public final int kind;
    public final ProductAvailabilityDuplicateFragment fragment;

    public ProductAvailabilityCallback(ProductAvailabilityDuplicateFragment productAvailabilityDuplicateFragment, int kind) {
        this.kind = kind;
        this.fragment = productAvailabilityDuplicateFragment;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            default:
                ProductAvailabilityDuplicateFragment productAvailabilityDuplicateFragment2 = this.fragment;
                NavController navController2 = FragmentKt.findNavController(productAvailabilityDuplicateFragment2);
                // Only the category id and name come from the nav args. The other
                // ActionToProductCategory arguments are fixed values.
                ProductAvailabilityDuplicateArgs viewModel = productAvailabilityDuplicateFragment2.getViewModel();
                int i = viewModel.getNavArgs().getCategoryId();
                str = viewModel.getNavArgs().getCategoryName();
                // Null is passed as the final navigate argument, and the action's own arguments
                // carry the category.
                NavigationHelper.navigate(navController2, new ActionToProductCategory(true, false, false, null, null, null, str, null, i), null);
                return Unit.INSTANCE;
        }
    }
}
