package mappers

import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.models.LoyaltyCard

/** Reads the customer's cards (declared nowhere; written from the no-card dialog's refresh). */
object LoyaltyCardListMapper {

    /** Whether the customer has a card to use: an active one among [cards]. */
    fun map(cards: List<LoyaltyCard>): Boolean =
        cards.any { it.internalStatus == LoyaltyCardInternalStatus.ACTIVE }

    /** The card to show (the programme dashboard): the active one, none without. */
    fun selectLoyaltyCard(cards: List<LoyaltyCard>): LoyaltyCard? =
        cards.firstOrNull { it.internalStatus == LoyaltyCardInternalStatus.ACTIVE }
}
