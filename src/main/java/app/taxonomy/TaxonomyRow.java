/*
 * Base class for taxonomy list rows; the item type is fixed when a subclass constructs it.
 */
package app.taxonomy;

import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType;

public abstract class TaxonomyRow {

    public final TaxonomyItemType type;

    public TaxonomyRow(TaxonomyItemType taxonomyItemType) {
        this.type = taxonomyItemType;
    }
}
