/*
 * Navigation directions for action_rma_history_to_product; each read of arguments builds a new
 * Bundle holding only productSku.
 */
package app.ui.compose2

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

public data class ActionRmaHistoryToProduct(val productSku: String):NavDirections{

    override val actionId: Int
        get() = R.id.action_rma_history_to_product
    override val arguments: Bundle
        get() = Bundle().apply {
          putString("productSku", this@ActionRmaHistoryToProduct.productSku)
      }
}
