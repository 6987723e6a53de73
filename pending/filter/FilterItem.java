/*
 * Base type for filter list entries, holding an item type and a display label that are set once in
 * the constructor and read through public fields or getLabel.
 */
package filter;

import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType;

public abstract class FilterItem {
    public final ProductFiltersItemType itemType;

    public final String label;

    public FilterItem(ProductFiltersItemType itemType, String label) {
        this.itemType = itemType;
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
