/*
 * Navigation direction that puts a product SKU, a sex string and three category flags under fixed
 * keys, on top of a ContainerUtils flag bundle holding isDialog, which defaults to true.
 */
package drasario

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

data class ActionToProductInstruction(
	val productSku: String,
	val sex: String,
	val isFuel: Boolean,
	val isShoe: Boolean,
	val isAccessory: Boolean,
	val isDialog: Boolean = true
) : NavDirections {
	override val actionId: Int
		get() = R.id.action_to_product_instruction

	override val arguments: Bundle
		get() = ContainerUtils.buildFlagBundle("isDialog", isDialog).apply {
		putString("productSku", productSku)
		putString("sex", sex)
		putBoolean("isFuel", isFuel)
		putBoolean("isShoe", isShoe)
		putBoolean("isAccessory", isAccessory)
	}
}
