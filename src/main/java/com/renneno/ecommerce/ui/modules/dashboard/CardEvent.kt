package com.renneno.ecommerce.ui.modules.dashboard

/** What the loyalty-card dialog asks of the dashboard. */
sealed class CardEvent {
    data class EmailSubmitted(val email: String, val showProgressBar: Boolean) : CardEvent()
}
