package com.renneno.ecommerce.ui.modules.ratings

/** The rating dialog's state (declared nowhere; written from its view model): a score of 4 or less was sent, thanks for the feedback. */
sealed class RatingState {
    object FeedbackThankYou : RatingState()
}

/** The rating dialog's one-off events (declared nowhere; written from its view model): a score of 5 sends the user to the store's page. */
sealed class Event {
    object RedirectToStore : Event()
}
