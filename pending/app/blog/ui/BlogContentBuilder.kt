/*
 * Fills a lazy column with exactly one of four displays, picked from the state `c_2` and the
 * screen flags: a loading placeholder, an error block, an empty state with actions, or the item
 * list with an optional trailing loader. The class is itself a function over `f_2`, so it is
 * passed wherever a `(f_2) -> Unit` is expected and all of its work runs in `invoke`.
 */
package app.blog.ui

import actions.ActionClickContent
import com.renneno.ecommerce.ui.modules.blog.BlogErrorContent
import app.ui.PagerItemContent
import sd.h_2
import sd.i_2
import selectors.ItemSelector
import td.c_2
import app.ui.support.f_2

class BlogContentBuilder(
    val onActionClick: (BlogEvent) -> Unit,
    val state: c_2<*>,
    val uiState: BlogUiState,
    val showEmptyState: Boolean,
    val showEmptyStateActions: Boolean,
) : (f_2) -> Unit {

    override fun invoke(
        lazyColumn: f_2,
    ) {
        val refresh = state.e().a
        // Branches are tried in order, so an `h_2` refresh wins over the empty-state flags. When
        // refresh is `i_2` but `uiState.isLoading` is true, no loading placeholder is added and
        // the empty or item branch runs instead.
        when {
            refresh is i_2 && !uiState.isLoading -> {
                f_2.e(lazyColumn, "LoadingState", BlogComposables.loadingState, 1)
            }
            refresh is h_2 -> {
                val errorContent = BlogErrorContent(state)
                f_2.e(
                    lazyColumn,
                    "ErrorState",
                    androidx.compose.runtime.internal.a_2(errorContent, -2030599485, true),
                    1,
                )
            }
            showEmptyState && showEmptyStateActions -> {
                val emptyContent = ActionClickContent(5, onActionClick)
                f_2.e(
                    lazyColumn,
                    "EmptyState",
                    androidx.compose.runtime.internal.a_2(emptyContent, 1981166142, true),
                    1,
                )
            }
            else -> {
                // The item branch gives the column the count from `state.c()` together with key,
                // content-type and content lambdas, all built over the same state object.
                val itemCount = state.c()
                val itemKey = td.a_2(ItemSelector(5), state, 1)
                val itemContentType = td.a_2(ItemSelector(6), state, 0)
                val itemContent = PagerItemContent(4, state, onActionClick)
                lazyColumn.f(
                    itemCount,
                    itemKey,
                    itemContentType,
                    androidx.compose.runtime.internal.a_2(itemContent, 1246608848, true),
                )

                // loader at the end while the next page is appended
                if (state.e().c is i_2 && !uiState.isLoading) {
                    f_2.e(lazyColumn, "Loader", BlogComposables.loader, 1)
                }
            }
        }
    }
}
