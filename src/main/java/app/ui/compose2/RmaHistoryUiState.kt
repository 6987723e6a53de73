package app.ui.compose2

import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryPageType

/**
 * Item lists and current page are nullable, so consumers must handle absent values.
 */
data class RmaHistoryUiState(
    val isLoading: Boolean = false,
    val inStoreItems: List<RmaHistoryItemUiModel>? = null,
    val inAppItems: List<RmaHistoryItemUiModel>? = null,
    val currentPage: RmaHistoryPageType? = null,
    /** The variant last chosen in the activity's shared view model (the fragment's collector); null when cleared. */
    val productVariant: ProductVariant? = null,
)
