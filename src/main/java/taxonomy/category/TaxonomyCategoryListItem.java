/*
 * Base of taxonomy category list entries such as SpacerListItem, each fixed to one
 * TaxonomyCategoryListItemType at construction.
 */
package taxonomy.category;

import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryListItemType;

public abstract class TaxonomyCategoryListItem {
    public final TaxonomyCategoryListItemType type;

    public TaxonomyCategoryListItem(TaxonomyCategoryListItemType type) {
        this.type = type;
    }
}
