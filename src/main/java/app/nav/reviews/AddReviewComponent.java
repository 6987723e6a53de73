package app.nav.reviews;

/**
 * Marker type; the add-review fragment's hilt base casts the generated component to it before reading analytics.
 */
public interface AddReviewComponent {
}
