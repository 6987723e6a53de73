package review

import app.nav.reviews.AddReviewEvent

// The add-review screen's buttons (declared nowhere; written from AddReviewEventHandler, which handles them).

/** "Add review": sends the review of the product on screen. */
object SubmitClicked : AddReviewEvent

/** "Skip": on to the next product without a review. */
object LoadNextClicked : AddReviewEvent

/** Loading again after a failure. */
object RetryClicked : AddReviewEvent
