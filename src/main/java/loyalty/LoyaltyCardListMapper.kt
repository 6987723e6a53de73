package loyalty

import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus

/** Picks from the customer's loyalty cards (declared nowhere; written from its caller). */
object LoyaltyCardListMapper {
    /** The active card, if any (as `LoyaltyCardRepository.getActiveLoyaltyCard` picks it). */
    fun activeCard(cards: List<LoyaltyCard>): LoyaltyCard? = cards.firstOrNull { it.internalStatus == LoyaltyCardInternalStatus.ACTIVE }
}
