package com.renneno.ecommerce.ui.modules.account.loyalty.join

// The join screen's events (declared nowhere in the first commit; written from the screen, the view model's channel
// and the fragment that collects it). The screen's own events are loyaltyjoin.LoyaltyJoinScreenEvents.

interface LoyaltyJoinEvent {
    /** The top bar's action. */
    data class TapAction(val action: Action) : LoyaltyJoinEvent

    /** The programme was joined: sent by the view model, handled by the fragment. */
    object Joined : LoyaltyJoinEvent
}

/** The top bar's actions. */
enum class Action { Back }
