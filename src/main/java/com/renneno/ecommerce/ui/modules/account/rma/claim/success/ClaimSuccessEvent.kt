package com.renneno.ecommerce.ui.modules.account.rma.claim.success

/** What the claim's success screen sends its view model (declared nowhere; written from the screen's calls). */
sealed interface ClaimSuccessEvent {
    /** The top bar's back arrow. */
    data object BackClicked : ClaimSuccessEvent

    /** The card's button: sign up for a guest, the returns and complaints list for a signed-in customer. */
    data class ButtonClicked(val isGuest: Boolean) : ClaimSuccessEvent
}
