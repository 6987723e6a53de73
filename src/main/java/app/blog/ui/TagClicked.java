/*
 * Blog event carrying the id of a clicked tag, with value semantics: two instances with the same
 * tagId are equal and hash alike.
 */
package app.blog.ui;

import app.parcel.lists.StringBuilderUtils;

public final class TagClicked implements BlogEvent {
    public final int tagId;

    public TagClicked(int i) {
        this.tagId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagClicked)) {
            return false;
        }
        return this.tagId == ((TagClicked) obj).tagId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so tagId 7 hashes to 7, which keeps hashCode
        // consistent with equals.
        return Integer.hashCode(this.tagId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatIntBetween(this.tagId, "TagClicked(tagId=", ")");
    }
}
