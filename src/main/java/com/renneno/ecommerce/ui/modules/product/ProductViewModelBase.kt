package com.renneno.ecommerce.ui.modules.product

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.base.BaseViewModel
import java.util.WeakHashMap

/*
 * The older base's members in the form the old product screen (ProductViewModel) calls them (declared nowhere; other
 * screens' view models hold members of these names, so they stand here, beside it, over the base's).
 */

/** Its directions: the base's [BaseViewModel.navigation], which follows them. */
val BaseViewModel.navigationEvent get() = navigation

private val openUrlEvents = WeakHashMap<BaseViewModel, MutableLiveData<String?>>()

/** Outside addresses to open (a text banner's), one live value per view model. */
val BaseViewModel.openUrlEvent: MutableLiveData<String?> get() = openUrlEvents.getOrPut(this) { MutableLiveData() }

/** Whether [product] is on the wish list; no product, no. */
fun BaseViewModel.isProductOnWishList(product: Product?): Boolean = product != null && isOnWishList(product)

/** Puts [product] on the wish list or takes it off, then runs [onComplete]; no product, nothing. */
fun BaseViewModel.toggleWishList(product: Product?, onComplete: () -> Unit) {
    if (product != null) toggleProductToWishList(product, onComplete)
}
