package app.filters

/** What the colour filters' user does (declared nowhere; written from its handler): a colour tapped is [ColorClicked]. */
interface FiltersEvent

/** Load the colours again. */
object RetryClicked : FiltersEvent

/** Keep the chosen colours (at the server) and finish. */
object SaveClicked : FiltersEvent

/** Finish without saving. */
object ContinueClicked : FiltersEvent
