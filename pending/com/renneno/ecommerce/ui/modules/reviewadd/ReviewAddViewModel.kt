/*
 * Holds the form state for a new product review as LiveData, starting at rating 0 with empty
 * title, author and content, plus the product being reviewed.
 */
package com.renneno.ecommerce.ui.modules.reviewadd

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.api.models.Product
import rx.SchedulerProvider
import viewmodels.BaseViewModel

class ReviewAddViewModel constructor(
    val schedulers: SchedulerProvider,
    val productRepository: ProductRepository
) : BaseViewModel() {

    /**
     * Reading it before the fragment assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var product: Product

    val submitted = MutableLiveData<Boolean>()

    val rating = MutableLiveData(0)

    val title = MutableLiveData("")

    val author = MutableLiveData("")

    val content = MutableLiveData("")

    fun setRating(value: Int) {
        rating.value = value
    }

}
