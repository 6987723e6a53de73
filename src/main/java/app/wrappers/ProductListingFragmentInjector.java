package app.wrappers;

import com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment;

/** The product listing's injector (HiltBaseFragment); the fragment component implements it. */
public interface ProductListingFragmentInjector {
    void injectProductListingFragment(ProductListingFragment fragment);
}
