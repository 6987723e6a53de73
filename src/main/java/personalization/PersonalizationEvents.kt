package personalization

import app.loyalty.ui.PersonalizationEvent

/** Saves the selected template as the customer's card (declared nowhere in the first commit; written from the handler). */
object ConfirmTemplateEvent : PersonalizationEvent

/** Loads the screen again (declared nowhere in the first commit; written from the handler). */
object RetryEvent : PersonalizationEvent
