package app.availability6;

import app.jalrinia.NavigationHelper;

import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessFragment;

import g10.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.lambda.e0_2;

import app.navigation7.ActionToProductCategory;

import app.util.xc_2;

/**
 * Action 0 navigates back; every other value opens the product category for the item in the
 * fragment's args.
 */
public final class ProductAvailabilitySuccessAction implements Function0 {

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
                xc_2.b(this.fragment).g();
                return Unit.INSTANCE;
            default:
                ProductAvailabilitySuccessFragment productAvailabilitySuccessFragment = this.fragment;
                e0_2 navController = xc_2.b(productAvailabilitySuccessFragment);
                p_2 args = productAvailabilitySuccessFragment.viewModel;
                // Both category id and title come from the same args item, so that args value must
                // be present when this runs.
                int categoryId = ((ProductAvailabilitySuccessFragmentArgs) args.getValue()).item.categoryId;
                String title = ((ProductAvailabilitySuccessFragmentArgs) args.getValue()).item.title;
                NavigationHelper.navigate(navController, new ActionToProductCategory(true, false, false, null, null, null, title, null, categoryId), null);
                return Unit.INSTANCE;
        }
    }
}
