/*
 * Groups a product's regular, minimal and omnibus prices with discount and availability flags.
 */
package com.renneno.ecommerce.data.models

import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.Price
import kotlinx.parcelize.Parcelize

/**
 * isAvailable is true unless the caller says otherwise; every other field must be passed.
 */
@Parcelize
data class ProductPrices(
    val regular: Price?,
    val minimal: Price?,
    val omnibus: Price?,
    val isDiscounted: Boolean,
    val isAvailable: Boolean = true,
) : Parcelable
