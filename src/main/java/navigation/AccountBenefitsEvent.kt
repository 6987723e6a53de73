package navigation

/** The account benefits dialog's buttons: sign up, sign in. */
sealed interface AccountBenefitsEvent {
    data object Registration : AccountBenefitsEvent
    data object Login : AccountBenefitsEvent
}
