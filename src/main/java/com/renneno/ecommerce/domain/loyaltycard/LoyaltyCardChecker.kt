package com.renneno.ecommerce.domain.loyaltycard

import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository

/** Whether the signed-in customer has an active loyalty card. */
class LoyaltyCardChecker(private val loyaltyCardRepository: LoyaltyCardRepository) {
    suspend fun check(): Boolean = loyaltyCardRepository.getActiveLoyaltyCard() != null

    /** Whether [cards] (the card numbers kept on the device, the third version's join) hold a card. */
    fun hasLoyaltyCard(cards: List<String>): Boolean = cards.any { it.isNotBlank() }
}
