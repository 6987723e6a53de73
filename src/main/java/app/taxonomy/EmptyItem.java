/*
 * A row of type EMPTY holding a title and a description string resource id. The constructor always
 * sets the same two ids, so any two instances compare equal.
 */
package app.taxonomy;

import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType;

import pl.com.renneno.ecommerce.R;

public final class EmptyItem extends TaxonomyRow {

    public final int titleRes;
    public final int descriptionRes;

    public EmptyItem() {
        super(TaxonomyItemType.EMPTY);
        this.titleRes = R.string.taxonomy_empty_title;
        this.descriptionRes = R.string.taxonomy_empty_description;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyItem)) {
            return false;
        }
        EmptyItem emptyItem = (EmptyItem) obj;

        if (this.titleRes != emptyItem.titleRes) {
            return false;
        }
        return this.descriptionRes == emptyItem.descriptionRes;
    }

    public final int hashCode() {
        // Integer.hashCode returns its argument, so for title 5 and description 7 the hash is
        // 5*31+7 = 162.
        return Integer.hashCode(this.descriptionRes) + (Integer.hashCode(this.titleRes) * 31);
    }

    /**
     * Prints the numeric resource ids, not the resolved text.
     */
    public final String toString() {
        int i = this.titleRes;
        int i2 = this.descriptionRes;

        StringBuilder sb = new StringBuilder("Empty(titleRes=");
        sb.append(i);
        sb.append(", descriptionRes=");
        sb.append(i2);
        sb.append(")");
        return sb.toString();
    }
}
