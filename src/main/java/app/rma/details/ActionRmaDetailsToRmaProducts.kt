/*
 * Navigation direction from RMA details to RMA products. Each read of arguments copies all four
 * required properties into a new Bundle, under keys equal to their property names.
 */
package app.rma.details

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionRmaDetailsToRmaProducts(
    val rmaId: String,
    val showToolbar: Boolean,
    val showNavBar: Boolean,
    val isInStoreRma: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_rma_details_to_rma_products

    override val arguments: Bundle get() = Bundle().also { bundle ->
        bundle.putString("rmaId", this.rmaId)
        bundle.putBoolean("showToolbar", this.showToolbar)
        bundle.putBoolean("showNavBar", this.showNavBar)
        bundle.putBoolean("isInStoreRma", this.isInStoreRma)
    }
}
