package com.renneno.ecommerce.ui.modules.reviews

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import order.navigation.ActionOrderListToAddReview

/**
 * The older reviews screen's view model (declared nowhere; written from the screen): the product, its average rating
 * (whole stars) and "Add a review", which opens the review form for the product.
 */
class ReviewsViewModel : BaseViewModel() {
    var product: Product? = null

    val averageRating = MutableLiveData<Int?>()

    fun addReviewToProduct() {
        product?.let { postCommand(ActionOrderListToAddReview(arrayOf(it.sku))) }
    }
}
