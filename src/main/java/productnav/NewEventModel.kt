package productnav

import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToProductCard

/** The product card of a SKU (declared nowhere; written from the basketball team screen's call). */
fun newEventModel(sku: String?): NavDirections = ActionGlobalToProductCard(sku, 0, null)
