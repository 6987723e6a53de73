/*
 * Event carrying the id of a clicked size category, used as a ComponentBuilder. Two events are
 * equal exactly when their categoryId values match, and hashCode returns that id. For example,
 * SizeClicked(5) equals any other SizeClicked(5) and hashes to 5.
 */
package app.ui.filters;

import app.parcel.lists.StringBuilderUtils;
import filters.ComponentBuilder;

public final class SizeClicked implements ComponentBuilder {
    public final int categoryId;

    public SizeClicked(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeClicked)) {
            return false;
        }
        SizeClicked sizeClicked = (SizeClicked) other;
        return this.categoryId == sizeClicked.categoryId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.categoryId);
    }

    @Override
    public final String toString() {
        // Passes the id together with the opening prefix and the closing parenthesis to the
        // helper, which builds the text.
        return StringBuilderUtils.concatIntBetween(this.categoryId, "SizeClicked(categoryId=", ")");
    }
}
