package com.renneno.ecommerce.ui.modules.account.rma.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable store data, so it can be put into bundles and navigation arguments.
 */
@Parcelize
data class RennenoStoreUiModel(
    val id: Int,
    val wmsId: String,
    val city: String,
    val name: String,
    val street: String,
) : Parcelable
