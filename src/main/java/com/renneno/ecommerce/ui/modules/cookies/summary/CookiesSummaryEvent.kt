package com.renneno.ecommerce.ui.modules.cookies.summary

/** What the user does on the cookie summary screen; CookiesSummaryViewModel.onEvent handles each. */
sealed interface CookiesSummaryEvent {
    data object OpenPrivacyPolicy : CookiesSummaryEvent
    data object Next : CookiesSummaryEvent
    data object AcceptAll : CookiesSummaryEvent
    data object OpenDetails : CookiesSummaryEvent
}
