package onboarding

/**
 * What the onboarding screen's controls ask for; OnboardScreenEventHandler turns each into navigation.
 */
sealed interface OnboardEvent {
    data object NavigateToLogin : OnboardEvent

    data object NavigateToRegister : OnboardEvent

    data object ChangeCountry : OnboardEvent

    data object ContinueAsGuest : OnboardEvent
}
