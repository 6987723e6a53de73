/*
 * Click handler for the availability success screen. Depending on the action code fixed at
 * construction, it either goes back or opens a product category.
 */
package app.availability6;

import app.jalrinia.NavigationHelper;

import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import app.navigation7.ActionToProductCategory;

import androidx.navigation.fragment.FragmentKt;

public final class ProductAvailabilitySuccessAction implements Function0 {

    /**
     * 0 pops the back stack; any other value navigates to the category screen.
     */
    public final int action;

    public final ProductAvailabilitySuccessFragment fragment;

    public ProductAvailabilitySuccessAction(ProductAvailabilitySuccessFragment productAvailabilitySuccessFragment, int action) {
        this.action = action;
        this.fragment = productAvailabilitySuccessFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // Returns to the previous destination. Both branches return the shared Unit, which
                // carries no value.
                FragmentKt.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            default:
                ProductAvailabilitySuccessFragment productAvailabilitySuccessFragment = this.fragment;
                NavController navController = FragmentKt.findNavController(productAvailabilitySuccessFragment);
                // The category id and name are read from the navigation arguments when the handler
                // is clicked, not when it is built.
                ProductAvailabilitySuccessFragmentArgs args = productAvailabilitySuccessFragment.getViewModel();
                int categoryId = args.getNavArgs().getCategoryId();
                String title = args.getNavArgs().getCategoryName();
                NavigationHelper.navigate(navController, new ActionToProductCategory(true, false, false, null, null, null, title, null, categoryId), null);
                return Unit.INSTANCE;
        }
    }
}
