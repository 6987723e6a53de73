/*
 * Parcelable navigation argument carrying which error type the stickers error screen shows.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickersErrorNavArgs(
    val errorType: StickersErrorType,
) : Parcelable
