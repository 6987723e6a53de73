package reviews

import androidx.paging.PagingData
import app.reviews.ProductReviewsUiState
import app.reviews.ReviewUiModel
import kotlinx.coroutines.flow.Flow

/**
 * What the reviews' content (`ProductReviewsScreenContent`) is drawn from, as one value: the R8 holder
 * `app/returns2/ScreenContent` (case 5) hands its content one. Declared nowhere; its fields are the content's parameters.
 */
data class ProductReviewsContentState(
    val state: ProductReviewsUiState,
    val reviews: Flow<PagingData<ReviewUiModel>>,
    val navigateToSource: () -> Unit,
    val navigateToRalbeLio: () -> Unit,
    val onPaginationError: (Throwable) -> Unit
)
