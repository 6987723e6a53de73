package events

/** A form's outcome, posted on the view model's `event` (declared nowhere; written from the older address form). */
data class ResultEvent(val isSuccess: Boolean)
