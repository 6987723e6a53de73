/*
 * Holds one store for the return screens as a Parcelable value: id, wmsId, city, name and street.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RennenoStoreUiModel(
    val id: Int,
    val wmsId: String,
    val city: String,
    val name: String,
    val street: String,
) : Parcelable
