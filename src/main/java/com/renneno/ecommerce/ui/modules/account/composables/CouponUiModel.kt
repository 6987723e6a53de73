/*
 * Holds one coupon's display data, parcelable so it can travel in Android bundles.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import android.os.Parcelable
import com.renneno.ecommerce.ui.common.utils.TextSource
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * Both validity dates are nullable, so either end of the range may be absent.
 */
@Parcelize
data class CouponUiModel(
    val id: String,
    val theme: CouponTheme,
    val header: TextSource,
    val description: String,
    val validTo: ZonedDateTime?,
    val validFrom: ZonedDateTime?,
    val isAvailable: Boolean,
    val isSingleUse: Boolean,
    val isWithLoyaltyCard: Boolean,
    val isPromotionalActivity: Boolean,
    val isMiniGameActivity: Boolean,
) : Parcelable
