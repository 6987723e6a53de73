package personalization

/** What the product personalization dialog sends to its view model (written from ProductPersonalizationDialogFunction). */
sealed interface ProductPersonalizationEvent

data class NumberChanged(val value: String) : ProductPersonalizationEvent
data class TextChanged(val value: String) : ProductPersonalizationEvent
object RetryClicked : ProductPersonalizationEvent
object TermsClicked : ProductPersonalizationEvent
object SubmitClicked : ProductPersonalizationEvent

/** A valid personalization (the number and text to print), handed to the screen under the dialog. */
data class PersonalizationSubmitEvent(val number: String, val text: String, val isAndroid: Boolean)
