/*
 * Wraps each discount from the navigation arguments in a clickable holder and publishes the list
 * on couponItems. A click sends the chosen coupon once through selectedCoupon, then calls the base
 * class's navigateBack.
 */
package com.renneno.ecommerce.ui.modules.cart.coupons

import app.core.EventLiveData as SingleLiveEvent
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import holders.ProductGalleryHolder

class CartCouponsViewModel(savedStateHandle: SavedStateHandle) : BaseRxViewModel() {

    private val args = CartCouponsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val couponItems = MutableLiveData<List<ProductGalleryHolder<CartCoupon>>>()

    init {
        // Built once, at construction, from the saved-state arguments; an empty discounts array
        // gives an empty list rather than null.
        couponItems.value = args.discounts.map {
            ProductGalleryHolder(
                data = it,
                onClick = ::onCouponSelected,
            )
        }
    }

    val selectedCoupon = SingleLiveEvent<CartCoupon>()

    private fun onCouponSelected(coupon: CartCoupon) {
        selectedCoupon.setEvent(coupon)
        navigateBack()
    }

    // The fragment's events (it is another version's; nothing in this view model posts them).
    val navigationEvent = SingleLiveEvent<NavDirections>()
    val closeEvent = SingleLiveEvent<Int>()
    val openUrlEvent = SingleLiveEvent<String>()
}
