/*
 * Event carrying the id of the clicked category on the category filters screen. Equality and
 * hashing use only that id.
 */
package app.ui.screens;

import app.parcel.lists.StringBuilderUtils;
import screens.FiltersCategoryEvent;

public final class CategoryClicked implements FiltersCategoryEvent {
    public final int categoryId;

    public CategoryClicked(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CategoryClicked)) return false;
        CategoryClicked other = (CategoryClicked) obj;
        return categoryId == other.categoryId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so an id of 12 hashes to 12.
        return Integer.hashCode(categoryId);
    }

    @Override
    public final String toString() {
        // Passes the id, the class-name prefix and the closing parenthesis to concatIntBetween.
        return StringBuilderUtils.concatIntBetween(categoryId, "CategoryClicked(categoryId=", ")");
    }
}
