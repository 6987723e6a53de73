/*
 * Filters event carrying the clicked color's category id, compared and hashed by that id alone.
 */
package app.filters;

import app.parcel.lists.StringBuilderUtils;

public final class ColorClicked
implements FiltersEvent {
    public final int categoryId;

    public ColorClicked(int n) {
        this.categoryId = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorClicked)) {
            return false;
        }
        ColorClicked colorClicked = (ColorClicked)object;
        return this.categoryId == colorClicked.categoryId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so events with equal ids share a hash, as equals
        // requires.
        return Integer.hashCode(this.categoryId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.categoryId, "ColorClicked(categoryId=", ")");
    }
}
