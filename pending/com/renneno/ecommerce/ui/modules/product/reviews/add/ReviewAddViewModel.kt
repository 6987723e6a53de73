/*
 * Runs one step of a review flow that walks a queue of product codes. The step loads the product
 * at the current position and posts the user's vote, nickname, title and detail for it. The init
 * block builds the queue from saved-state arguments before it derives the code, count and next
 * index, and it calls loadData only after that. When a submission succeeds, or the caller skips,
 * navigateToNext either opens the next position with the same product array or goes to a success
 * screen.
 */
package com.renneno.ecommerce.ui.modules.product.reviews.add

import account.AccountRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseViewModel2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R
import reviews.ReviewProductAction
import reviews.ReviewQueue
import reviews.ReviewSuccessAction
import utils.SchedulerProvider

class ReviewAddViewModel(
    private val schedulers: SchedulerProvider,
    private val productRepository: ProductRepository,
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel2() {

    private val reviewQueue: ReviewQueue
    private val productCode: String
    private val productCount: Int
    /**
     * nextIndex equals productCount only when the current position is the last one; for example, 3
     * products at index 2 give nextIndex 3.
     */
    private val nextIndex: Int

    val productLiveData = MutableLiveData<Product>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val voteValueLiveData = MutableLiveData(0)
    val nicknameLiveData = MutableLiveData("")
    val titleLiveData = MutableLiveData("")
    val detailLiveData = MutableLiveData("")

    init {
        fun getProducts(): Array<String> {
            // The contains check runs before get, so a missing key and a stored null raise
            // different errors.
            if (!savedStateHandle.contains("products")) {
                throw IllegalArgumentException(
                    "Required argument \"products\" is missing and does not have an android:defaultValue"
                )
            }
            return savedStateHandle.get<Array<String>>("products") ?: throw IllegalArgumentException(
                "Argument \"products\" is marked as non-null but was passed a null value"
            )
        }

        fun getIndex(): Int {
            // With no queueIndex the flow starts at the first product.
            if (!savedStateHandle.contains("queueIndex")) {
                return 0
            }
            return savedStateHandle.get<Int>("queueIndex") ?: throw IllegalArgumentException(
                "Argument \"queueIndex\" of type integer does not support null values"
            )
        }

        fun getIsAnySkipped(): Boolean {
            if (!savedStateHandle.contains("isAnySkipped")) {
                return false
            }
            return savedStateHandle.get<Boolean>("isAnySkipped") ?: throw IllegalArgumentException(
                "Argument \"isAnySkipped\" of type boolean does not support null values"
            )
        }

        reviewQueue = ReviewQueue(getProducts(), getIndex(), getIsAnySkipped())
        productCode = reviewQueue.products[reviewQueue.index]
        productCount = reviewQueue.products.size
        nextIndex = reviewQueue.index + 1

        loadData()
    }

    override fun refresh() {
        loadData()
    }

    private fun loadData() {
        launchJob("review_product_load", true) {
            loadingLiveData.value = true
            // await suspends until the Rx source yields a product; runCatching routes any failure
            // to processError and leaves productLiveData unchanged, so loading is reset on both
            // paths.
            runCatching { productRepository.getProduct(productCode).await() }
                .onFailure(::processError)
                .onSuccess { productLiveData.value = it }
            loadingLiveData.value = false
        }
    }

    fun addReviewToProduct() {
        // Nothing is sent until a product has loaded.
        productLiveData.value?.let { product ->
            val newReview = mapOf(
                "voteValue" to voteValueLiveData.value!!,
                "nickname" to nicknameLiveData.value!!,
                "title" to titleLiveData.value!!,
                "detail" to detailLiveData.value!!,
            )
            // andThen subscribes to the account request only after the review post completes, so
            // an error in either step reaches processError and skips navigation. Work runs on the
            // io scheduler, and callbacks run on the main thread, which is where LiveData.value
            // may be set.
            disposables.add(
                productRepository.reviewApi.addReview(product.X, newReview)
                    .andThen(
                        accountRepository.reviewAccountRequest(
                            voteValueLiveData.value!!,
                            product.X
                        )
                    )
                    .subscribeOn(schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadingLiveData.value = true }
                    .doFinally { loadingLiveData.value = false }
                    .subscribeBy(
                        onError = ::processError,
                        onComplete = { navigateToNext(false) }
                    )
            )
        }
    }

    /**
     * The argument is ORed with the queue's stored flag, so a skip at any earlier step is carried
     * forward; a successful submission passes false.
     */
    fun navigateToNext(isAnySkipped: Boolean) {
        navigation.value =
            // the current product is the last one in the queue
            if (nextIndex == productCount) {
                // For example, at the last of 3 products with an earlier skip, this yields
                // ReviewSuccessAction(true, true, false); with no skip it uses the plain
                // action_to_success.
                if (isAnySkipped || reviewQueue.isAnySkipped) {
                    ReviewSuccessAction(true, true, false)
                } else {
                    ActionOnlyNavDirections(R.id.action_to_success)
                }
            } else {
                ReviewProductAction(
                    reviewQueue.products,
                    reviewQueue.index + 1,
                    reviewQueue.isAnySkipped || isAnySkipped
                )
            }
    }

}
