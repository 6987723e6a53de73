/*
 * Navigation direction to the claim-quantity destination for one product SKU, flagged as a dialog
 * in every instance.
 */
package telnobex

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToClaimQuantity(public val productSku: String) : NavDirections {
    public override val actionId: Int = R.id.action_to_claimQuantity

    public val isDialog: Boolean = true

    /**
     * Each read builds a new Bundle holding isDialog=true and the SKU under "productSku".
     */
    public override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isDialog", isDialog)
            putString("productSku", this@ActionToClaimQuantity.productSku)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only productSku is compared because isDialog is true in every instance.
        return other is ActionToClaimQuantity && productSku == other.productSku
    }

    override fun hashCode(): Int = productSku.hashCode() * 31 + isDialog.hashCode()

    override fun toString(): String = "ActionToClaimQuantity(productSku=$productSku, isDialog=true)"
}
