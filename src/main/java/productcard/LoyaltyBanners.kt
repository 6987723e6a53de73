package productcard

import app.navigation.TierEvent
import com.renneno.ecommerce.data.api.models.PromotionalActivityType

/** The card's banner asking a guest or a customer without a loyalty card to join the programme. */
object JoinLoyaltyProgram : TierEvent

/** The kinds of activity that give extra points for buying a product: those on products and on categories. */
val EXTRA_POINTS_ACTIVITY_TYPES = setOf(
    PromotionalActivityType.PRODUCTS_ONLY_ONCE,
    PromotionalActivityType.PRODUCTS_PER_ITEM,
    PromotionalActivityType.CATEGORY_ONLY_ONCE,
    PromotionalActivityType.CATEGORY_PER_ITEM,
)
