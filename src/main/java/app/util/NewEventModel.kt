package app.util

import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToProductCard

/** The product card of [id] (R8's default-argument form: [mask] names the defaulted arguments, SKU and referrer null). */
fun newEventModel(id: Int, mask: Int, sku: String?, refererId: String?): NavDirections = ActionGlobalToProductCard(sku, id, refererId)
