/*
 * Holds one variant row: its display name, selection and stock flags, and click callback.
 */
package drasario

import com.renneno.ecommerce.data.api.models.ProductVariant

data class DrasaRioItem(
    val variant: ProductVariant,
    val variantName: String,
    val isSelected: Boolean,
    val isLowAvailability: Boolean,
    val isOutOfStock: Boolean,
    val onItemClick: (variant: ProductVariant) -> Unit
)
