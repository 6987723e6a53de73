/*
 * Event carrying the number of stars the user picked on the add-review screen, compared and hashed
 * by that count alone.
 */
package app.nav.reviews;

public final class ReviewStarClickedEvent implements AddReviewEvent {
    public final int stars;

    public ReviewStarClickedEvent(int stars) {
        this.stars = stars;
    }

    /**
     * Two events are equal only when both are of this class and have the same star count.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReviewStarClickedEvent)) {
            return false;
        } else {
            ReviewStarClickedEvent that = (ReviewStarClickedEvent)other;
            if (this.stars != that.stars) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so stars 4 hashes to 4.
        int result = Integer.hashCode(this.stars);
        return result;
    }

    @Override
    public String toString() {
        // For stars 4 this produces ReviewStarClicked(stars=4).
        StringBuilder builder = (new StringBuilder()).append("ReviewStarClicked(stars=");
        builder = builder.append(this.stars);
        builder = builder.append(')');
        return builder.toString();
    }
}
