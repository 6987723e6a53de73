/*
 * Taxonomy list item of type SPACER whose only data is a height; equality, hash code and text all
 * derive from that height.
 */
package taxonomy.category;

import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryListItemType;

import app.parcel.lists.StringBuilderUtils;

/**
 * Empty taxonomy list item that takes up the given height.
 */
public final class SpacerListItem extends TaxonomyCategoryListItem {

    public final int height;

    public SpacerListItem(int height) {
        super(TaxonomyCategoryListItemType.SPACER);
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpacerListItem)) return false;
        SpacerListItem that = (SpacerListItem) o;
        // Two spacers with the same height are equal.
        return height == that.height;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(height);
    }

    @Override
    public final String toString() {
        // Builds the text by placing the height between the two given pieces.
        return StringBuilderUtils.concatIntBetween(height, "Spacer(height=", ")");
    }
}
