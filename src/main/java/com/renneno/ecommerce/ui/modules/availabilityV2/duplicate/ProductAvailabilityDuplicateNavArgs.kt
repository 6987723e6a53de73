/*
 * Parcelable holder of a category id and name for navigation arguments.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2.duplicate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductAvailabilityDuplicateNavArgs(
    val categoryId: Int,
    val categoryName: String,
) : Parcelable
