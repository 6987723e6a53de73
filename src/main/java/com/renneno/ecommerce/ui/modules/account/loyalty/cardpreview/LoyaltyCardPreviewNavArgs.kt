/*
 * Parcelable navigation arguments for the preview; isFromError defaults to false when omitted.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyCardPreviewNavArgs(
    val isFromError: Boolean = false,
) : Parcelable
