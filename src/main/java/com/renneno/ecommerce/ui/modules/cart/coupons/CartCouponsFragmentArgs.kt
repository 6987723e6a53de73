package com.renneno.ecommerce.ui.modules.cart.coupons

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The cart coupons screen's argument: the coupons it offers (none when absent). */
data class CartCouponsFragmentArgs(val discounts: List<CartCoupon> = emptyList()) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartCouponsFragmentArgs =
            CartCouponsFragmentArgs(savedStateHandle.get<Array<Parcelable>>("discounts")?.map { it as CartCoupon }.orEmpty())
    }
}
