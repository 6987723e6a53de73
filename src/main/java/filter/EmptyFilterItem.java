/*
 * Filter list entry of type EMPTY with the label "empty", carrying the resource id of its title
 * text.
 */
package filter;

import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType;

import pl.com.renneno.ecommerce.R;

import app.parcel.lists.StringBuilderUtils;

public final class EmptyFilterItem extends FilterItem {
    public final int title;

    public EmptyFilterItem() {
        super(ProductFiltersItemType.EMPTY, "empty");
        this.title = R.string.filter_empty_title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyFilterItem)) {
            return false;
        }
        // Equality compares only title, which the constructor always sets to the same resource id,
        // so any two instances are equal and share one hash code.
        return this.title == ((EmptyFilterItem) obj).title;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.title);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.title, "Empty(title=", ")");
    }
}
