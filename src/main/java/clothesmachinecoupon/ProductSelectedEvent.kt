package clothesmachinecoupon

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The coupon-not-assigned dialog's main button with a stored library id (declared nowhere, written from the dialog's
 * call): its own action id, which no graph element names.
 */
class ProductSelectedEvent : NavDirections {
    override val actionId = R.id.action_to_product_selected
    override val arguments = Bundle()
}
