package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus

internal suspend fun OrderListViewModel.loadCardCode(): String? {
    // Only the "pl" language loads a card; every other language returns null without a repository
    // call.
    if (configManager.preferences.getAppLanguage() !in listOf("pl")) return null
    // An empty list yields null.
    val loyaltyCards = loyaltyCardRepository.getLoyaltyCards()
    // Prefer an active card, otherwise fall back to the first one
    return (loyaltyCards.find { it.internalStatus == LoyaltyCardInternalStatus.ACTIVE }
        ?: loyaltyCards.firstOrNull())?.cardCode
}
