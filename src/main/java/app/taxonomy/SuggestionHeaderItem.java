/*
 * A header row of type SUGGESTION_HEADER whose title is a fixed string resource id.
 */
package app.taxonomy;

import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType;

import pl.com.renneno.ecommerce.R;

public final class SuggestionHeaderItem extends TaxonomyRow {

    public final int titleRes;

    public SuggestionHeaderItem() {
        super(TaxonomyItemType.SUGGESTION_HEADER);
        this.titleRes = R.string.taxonomy_search_title;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionHeaderItem)) {
            return false;
        }
        SuggestionHeaderItem suggestionHeaderItem = (SuggestionHeaderItem) obj;

        // Equality and hash depend only on titleRes; the inherited type is not compared.
        return this.titleRes == suggestionHeaderItem.titleRes;
    }

    public final int hashCode() {
        return Integer.hashCode(this.titleRes);
    }

    public final String toString() {
        // Prints the numeric resource id under the label title, not the resolved text.
        return "SuggestionHeader(title=" + this.titleRes + ")";
    }
}
