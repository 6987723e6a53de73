/*
 * Observable record wrapping a paging CombinedLoadStates; its constructor and copy are internal.
 */
package app.wrappers

import androidx.paging.CombinedLoadStates as Listener

@ConsistentCopyVisibility
data class PagingLoadStateChanged internal constructor(val loadState: Listener) :
    ObservableRecord
