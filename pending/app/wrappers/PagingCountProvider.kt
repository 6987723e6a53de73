/*
 * Returns a value chosen by caseIndex from items: the list's size, the list itself, a one-page
 * refresh event, or a held element value.
 */
package app.wrappers

import paging.LoadStatesDefaults
import paging.StaticPage
import pagingevents.RefreshEvents
import state.ValueHolder

class PagingCountProvider(
    private val items: List<Any?>, private val caseIndex: Int
) : Function0<Any?> {
    /**
     * Cases 5 and 6 need a ValueHolder at index 0, and any unlisted index needs an Int at index 2.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> items.size
        1 -> items.size
        2 -> items
        3 -> items.size
        4 -> RefreshEvents.create(listOf(StaticPage(items, 0)), 0, 0, LoadStatesDefaults.idle, null)
        5 -> (items[0] as ValueHolder).value
        6 -> (items[0] as ValueHolder).value
        else -> items[2] as Int
    }
}
