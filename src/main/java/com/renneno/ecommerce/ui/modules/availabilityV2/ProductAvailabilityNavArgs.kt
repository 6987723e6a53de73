/*
 * Carries the product to show plus an optional variant, where null means no variant was passed.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2

import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductAvailabilityNavArgs(
    val product: Product,
    val productVariant: ProductVariant?
) : Parcelable
