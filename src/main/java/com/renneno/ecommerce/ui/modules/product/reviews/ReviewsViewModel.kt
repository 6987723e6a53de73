/*
 * Backs the product reviews screen with arguments read once from the SavedStateHandle. It exposes
 * the product's reviews as a single-page PagingData and a list of rows with the gallery holder
 * first. It tracks only the refresh load state and forwards messages and video-layout signals as
 * one-off events.
 */
package com.renneno.ecommerce.ui.modules.product.reviews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.renneno.ecommerce.ui.common.utils.TextSource

import com.renneno.ecommerce.ui.base.BaseRxViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import reviewitems.ProductGalleryHolder
import reviewitems.ReviewItem
import reviewitems.ReviewsLoadState

@HiltViewModel
class ReviewsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseRxViewModel() {

    private val args = ReviewsArgs.fromSavedStateHandle(savedStateHandle)

    val loadState = MutableLiveData<LoadState>()

    /** The reviews to page through: the product's own, one page (written from the fragment's calls). */
    val loadStates = MutableLiveData(PagingData.from(args.product.reviews.orEmpty()))

    /**
     * Only the refresh state is kept, so prepend and append states do not reach the screen.
     */
    fun onPagingState(states: CombinedLoadStates) = loadState.setValue(states.refresh)

    /** A message the screen showed goes on as a one-off event. */
    fun handleMessage(message: TextSource) = events.setValue(message)

    /**
     * Built once at construction, so index 0 is always the gallery, and a product with 3 reviews
     * gives 4 rows.
     */
    val items = MutableLiveData(
        buildList {
            add(
                ProductGalleryHolder(
                    images = args.product,
                    onVideoHolderCreate = { events.setValue(ReviewsLoadState(personalizingVideoConstraint = true)) }
                )
            )
            // If reviews is null, the list holds only the gallery row.
            args.product.reviews?.let { reviews ->
                addAll(reviews.map { ReviewItem(it) })
            }
        }
    )
}
