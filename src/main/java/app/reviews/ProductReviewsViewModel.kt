/*
 * Backs the product reviews screen by rebuilding its navigation arguments from the saved state. It
 * exposes a fixed header state with the review count and average, plus a paged stream of the
 * product's reviews mapped to display models. Construction fails with IllegalArgumentException
 * when a required argument is absent.
 */
package app.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.product.card.reviews.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@HiltViewModel
class ProductReviewsViewModel @Inject constructor(
    productRepository: ProductRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args: ProductReviewsFragmentArgs =
        ProductReviewsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The MutableStateFlow is not kept, so this state never changes after construction. A
     * non-numeric average such as "n/a" becomes 0f, while "4.5" becomes 4.5f.
     */
    val state: StateFlow<ProductReviewsUiState> = MutableStateFlow(
        ProductReviewsUiState(
            args.reviewCount,
            args.averageReviewValue.toFloatOrNull() ?: 0f,
        ),
    ).asStateFlow()

    /**
     * flowOf emits args once, so flatMapLatest starts a single reviews flow; cachedIn keeps the
     * mapped pages in viewModelScope so later collectors share them.
     */
    val reviews = flowOf(args)
        .flatMapLatest {
            provideReviewsFlow(productRepository, args.productSku)
        }
        .map { pagingData -> pagingData.map { review -> review.toUiModel() } }
        .cachedIn(viewModelScope)
}
