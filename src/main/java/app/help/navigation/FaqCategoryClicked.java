/*
 * Help-navigation event carrying the id of the FAQ category that was tapped. Two events are equal
 * exactly when their ids match, and the hash is the id's own hash.
 */
package app.help.navigation;

import app.parcel.lists.StringBuilderUtils;

public final class FaqCategoryClicked implements HelpNavigationEvent {
    public final int categoryId;

    public FaqCategoryClicked(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqCategoryClicked)) {
            return false;
        }

        FaqCategoryClicked faqCategoryClicked = (FaqCategoryClicked) obj;
        if (this.categoryId != faqCategoryClicked.categoryId) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.categoryId);
    }

    public String toString() {
        // The text labels the field as id, giving for example FaqCategoryClicked(id=7).
        return StringBuilderUtils.concatIntBetween(categoryId, "FaqCategoryClicked(id=", ")");
    }
}
