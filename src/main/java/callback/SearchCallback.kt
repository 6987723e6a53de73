package callback

import com.renneno.ecommerce.ui.modules.favshowroom.search.FavShowroomSearchFragment

/**
 * Runs when the favourite showroom search's new list has been applied (declared nowhere; written from the search's
 * call): the list goes back to its top, where the new results start.
 */
class SearchCallback(private val fragment: FavShowroomSearchFragment) : Runnable {
    override fun run() {
        fragment.view ?: return
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
