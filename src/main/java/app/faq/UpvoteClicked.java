/*
 * FAQ action that carries the id of the FAQ entry being upvoted. Equality and hashing use only
 * that id.
 */
package app.faq;

import app.parcel.lists.StringBuilderUtils;

public final class UpvoteClicked implements FaqAction {
    public final int faqId;

    public UpvoteClicked(int faqId) {
        this.faqId = faqId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpvoteClicked)) {
            return false;
        }
        return this.faqId == ((UpvoteClicked) obj).faqId;
    }

    public final int hashCode() {
        // Equal ids give equal hashes because Integer.hashCode returns the id value itself.
        return Integer.hashCode(this.faqId);
    }

    public final String toString() {
        // The text is built from the id placed between the "UpvoteClicked(faqId=" prefix and the
        // closing ")".
        return StringBuilderUtils.concatIntBetween(this.faqId, "UpvoteClicked(faqId=", ")");
    }
}
