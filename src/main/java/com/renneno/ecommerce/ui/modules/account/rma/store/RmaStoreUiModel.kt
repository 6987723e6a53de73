/*
 * Holds one store's id, WMS id, name, city and street, and is parcelable so it can travel in a
 * Bundle.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RmaStoreUiModel(
    val id: Int,
    val wmsId: String,
    val city: String,
    val name: String,
    val street: String
) : Parcelable
