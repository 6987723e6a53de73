package app.faq

/** An action of the FAQ screen (FaqViewModel.onEvent): back, retry, or a vote on an answer. */
interface FaqEvent {
    object OnBackClick : FaqEvent
}

/** A vote on an answer (UpvoteClicked). */
interface FaqAction : FaqEvent

object RetryEvent : FaqEvent
