package app.nav.reviews

/**
 * An AddReviewEvent data value holding the review text as a string.
 */
data class ReviewContentChanged(
    val content: String,
) : AddReviewEvent
