package app.paging

import androidx.paging.i_2

import app.loading.LoadStatesCallback
import app.store.DescriptionContent

import sd.a0
import sd.j_2
import sd.l_2

/**
 * Shared by all three load states; end of pagination reached means no further loads are requested.
 */
private val notLoading = j_2(endOfPaginationReached = true)

/**
 * Load states where refresh, prepend and append are all not loading with the end reached.
 */
val emptyLoadStates = l_2(
    append = notLoading,
    prepend = notLoading,
    refresh = notLoading,
)

/**
 * Creates an empty paging data instance using [emptyLoadStates].
 */
fun createEmptyPagingData(): a0 {
    // The same load states go to both the page data and the callback, so they always agree.
    val loadStates = emptyLoadStates
    return a0(
        DescriptionContent(3, i_2(emptyList<Any?>(), loadStates)),
        a0.f,
        a0.g,
        LoadStatesCallback(10, loadStates),
    )
}
