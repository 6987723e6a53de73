/*
 * A spacer row in the taxonomy list; SPACER is a shared instance of type SPACER.
 */
package app.taxonomy;

import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType;

public final class SpacerItem extends TaxonomyRow {

    public static final SpacerItem SPACER = new SpacerItem(TaxonomyItemType.SPACER);


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacerItem)) {
            return false;
        }
        // Any two SpacerItems are equal, whatever type they were built with, and the constant
        // hashCode agrees with that.
        return true;
    }

    public final int hashCode() {
        return -1729562671;
    }

    public final String toString() {
        return "Spacer";
    }

    public SpacerItem(TaxonomyItemType taxonomyItemType) {
        super(taxonomyItemType);
    }
}
