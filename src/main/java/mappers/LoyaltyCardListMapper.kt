package mappers

import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.models.LoyaltyCard

/** Reads the customer's cards (declared nowhere; written from the no-card dialog's refresh). */
object LoyaltyCardListMapper {

    /** Whether the customer has a card to use: an active one among [cards]. */
    fun map(cards: List<LoyaltyCard>): Boolean =
        cards.any { it.internalStatus == LoyaltyCardInternalStatus.ACTIVE }
}
