/*
 * Built by navigateToSuccess from the product's recommended category, with a null name sent as
 * empty.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductAvailabilitySuccessNavArgs(
    val categoryId: Int,
    val categoryName: String,
) : Parcelable
