package telnobex

/** What the claim's product selection screen sends to its view model (declared nowhere; written from the view model's handler). */
sealed interface TelnoBexEvent

/** The top bar's back arrow. */
data object BackClick : TelnoBexEvent

/** The NEXT button: go on to the reason with the picked product. */
data object SubmitClick : TelnoBexEvent
