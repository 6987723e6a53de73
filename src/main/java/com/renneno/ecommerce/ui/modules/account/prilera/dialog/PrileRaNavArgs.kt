/*
 * Parcelable dialog arguments with defaults; a null regulationId makes the regulation link do
 * nothing.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrileRaNavArgs(
    val isAgreement: Boolean = false,
    val isMainPrize: Boolean = false,
    val regulationId: Int? = null
) : Parcelable
