package app.navigation

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel

// The product card's loyalty banners (ProductCardUiState.loyaltyBanner), with the members their callers give.

/** The product's own promotion: its text and the coupon code of its rule, if any. */
data class GeneralPromo(val text: String, val couponCode: String?) : TierEvent

/** An activity that gives extra points for the product: until when (dd.MM.yyyy), its title and description. */
data class ExtraPoints(val endDate: String?, val title: String?, val description: String?) : TierEvent

/** The promotion for the customer's loyalty level: its title, description and end date (dd.MM.yyyy). */
data class SegmentPromo(val level: LoyaltyLevel, val title: String, val description: String, val endDate: String?) : TierEvent
