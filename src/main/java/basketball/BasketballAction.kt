package basketball

/**
 * What the basketball main screen sends to its view model (declared nowhere; written from the
 * view model's handler).
 */
sealed interface BasketballAction

/** Clears the selected level and its rounds. */
data object ResetState : BasketballAction
