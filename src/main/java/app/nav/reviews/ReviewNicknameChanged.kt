package app.nav.reviews

/**
 * An AddReviewEvent data value holding a nickname string, compared by that string.
 */
data class ReviewNicknameChanged(
    val nickname: String,
) : AddReviewEvent
