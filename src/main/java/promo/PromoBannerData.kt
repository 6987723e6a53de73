package promo

/** A promotion banner's data (written from `copyPromoCode`): the code a tap copies. */
data class PromoBannerData(val code: String?)
