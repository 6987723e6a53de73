package com.renneno.ecommerce.analytics

/** A coupon-panel interaction; [value] is sent as the event's "interaction_type". */
enum class CouponInteractionType(val value: String)
