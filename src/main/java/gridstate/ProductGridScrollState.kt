package gridstate

import androidx.compose.foundation.lazy.grid.LazyGridState

/** The listing grid's scroll (declared nowhere; written from the screen's call): back to the first row. */
class ProductGridScrollState(val grid: LazyGridState) {
    suspend fun scrollToTop() = grid.scrollToItem(0)
}
