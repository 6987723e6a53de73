package com.renneno.ecommerce.ui.modules.product.viewholders

import com.renneno.ecommerce.data.api.models.Fabric
import java.util.Locale

// Formats a fabric as its capitalised material name followed by its percentage
object FabricListString : (Fabric) -> String {
    override fun invoke(fabric: Fabric): String =
        with(fabric) {
            // For example, "COTTON" with 95 becomes "Cotton 95%"; a blank material yields just "
            // 95%".
            label.lowercase().replaceFirstChar { it.uppercase(Locale.ROOT) } + " $percentage%"
        }
}
