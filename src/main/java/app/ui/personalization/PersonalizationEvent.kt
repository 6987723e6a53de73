package app.ui.personalization

/** What the personalization screen sends to its view model (written from PersonalizationViewModel.onEvent). */
sealed interface PersonalizationEvent

object BackClicked : PersonalizationEvent
object PreferencesClicked : PersonalizationEvent
object BrileMexClicked : PersonalizationEvent
object AmbassadorsClicked : PersonalizationEvent

/** The Kotlin form of [PersonalizationUiState.copy] that the view model calls: the fields not named keep their values. */
fun PersonalizationUiState.copy(
    isLoading: Boolean = this.isLoading,
    isGuest: Boolean = this.isGuest,
    isBrileMexEnabled: Boolean = this.isBrileMexEnabled,
    isAmbassadorsEnabled: Boolean = this.isAmbassadorsEnabled,
) = PersonalizationUiState(isLoading, isGuest, isBrileMexEnabled, isAmbassadorsEnabled)
