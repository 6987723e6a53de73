package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details

/** The ambassador details screen's events: the card's turn on/off button, and the activation sheet closed. */
sealed interface AmbassadorDetailsEvent {
    object EnableAmbassador : AmbassadorDetailsEvent
    object Cancel : AmbassadorDetailsEvent
}
