package loyaltyitems

import com.renneno.ecommerce.data.api.models.LoyaltyOrder

/** The payment history's rows (declared nowhere; written from their callers): its header, then one per order. */
object LoyaltyHeaderItem

data class LoyaltyOrderItem(val order: LoyaltyOrder)
