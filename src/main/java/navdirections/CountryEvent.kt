package navdirections

/** What the country screen hands its handler (CountryScreenEventHandler): a store picked, confirm, retry. */
sealed interface CountryEvent

data object ConfirmEvent : CountryEvent

data object RetryEvent : CountryEvent
