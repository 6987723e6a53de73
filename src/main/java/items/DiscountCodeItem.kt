package items

import com.renneno.ecommerce.data.api.models.DiscountCode

/** A discount code of the coupon screen with its actions (declared nowhere; written from the view model's call). */
class DiscountCodeItem(
    val model: DiscountCode,
    val onClickGoShopping: () -> Unit,
    val onClickArchive: () -> Unit,
    val onClickDelete: () -> Unit,
    val onClickRemove: () -> Unit,
)
