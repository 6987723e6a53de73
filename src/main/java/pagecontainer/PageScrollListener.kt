package pagecontainer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.common.PageContainerAdapter
import app.ui.BannerHolder

/**
 * The page list's scroll listener (PageContainerAdapter, while it is attached): when the list comes to rest, the
 * slim text banners within the given number of rows around the visible ones take up their rotation again, and the
 * rotations of those further away stop.
 */
class PageScrollListener(
    private val rowsAround: Int,
    private val adapter: PageContainerAdapter,
    private val recyclerView: RecyclerView,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = this.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val last = manager.findLastVisibleItemPosition()
        val near = maxOf(0, first - rowsAround)..minOf((this.recyclerView.adapter?.itemCount ?: 0) - 1, last + rowsAround)
        adapter.textBannerSlimStates.keys.filter { it !in near }.forEach { adapter.textBannerSlimStates.remove(it)?.cancel() }
        for (position in near) {
            (this.recyclerView.findViewHolderForAdapterPosition(position) as? BannerHolder)?.resumeRotation()
        }
    }
}
