/*
 * Wraps a MiniGameJumpResult as a Parcelable navigation argument, with @Parcelize generating its
 * parceling code.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.result

import android.os.Parcelable
import com.renneno.ecommerce.data.models.MiniGameJumpResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrileRaResultNavArgs(
    val miniGameJumpResult: MiniGameJumpResult,
) : Parcelable
