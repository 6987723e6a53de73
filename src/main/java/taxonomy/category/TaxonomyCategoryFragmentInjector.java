package taxonomy.category;

import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryFragment;

/** A Categories page's injector (HiltTaxonomyCategoryFragment); the fragment component implements it. */
public interface TaxonomyCategoryFragmentInjector {
    void injectTaxonomyCategoryFragment(TaxonomyCategoryFragment fragment);
}
