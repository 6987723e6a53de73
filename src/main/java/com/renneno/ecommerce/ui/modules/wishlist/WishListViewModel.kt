package com.renneno.ecommerce.ui.modules.wishlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renneno.ecommerce.data.api.models.ProductVariant

/**
 * Another version's wish list view model (declared nowhere; written from the older size chooser, its one compiled
 * caller): the size chosen for each product on the list, by product id.
 */
class WishListViewModel : ViewModel() {
    val productVariants = MutableLiveData<Map<Int?, ProductVariant>>()
}
