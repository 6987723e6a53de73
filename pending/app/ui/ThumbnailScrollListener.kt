/*
 * On each scroll event, finds the view the snap helper currently snaps to, restyles the thumbnail
 * container from that view's tag and the current stylization elements, and stores its position in
 * a shared cache keyed by the stylization id.
 */
package app.ui

import android.widget.ImageView
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PageListBinding
import app.ui.base.ItemSnapHelper
import app.ui.base.ScrollListenerBase
import com.renneno.ecommerce.ui.common.viewholders.ViewHolderUtils

class ThumbnailScrollListener(
    val snapHelper: ItemSnapHelper,
    val layoutManager: LinearLayoutManager,
    val binding: PageListBinding,
    val colorsLazy: MutableState<StylizationUiModel>,
) : ScrollListenerBase() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Returns early when nothing is snapped or the snapped view isn't an ImageView, leaving
        // styling and cache unchanged.
        val currentView = snapHelper.findSnapView(layoutManager) as? ImageView ?: return
        with(binding) {
            ViewHolderUtils.bindStylization(pageContainerStylizationThumb, currentView.tag, colorsLazy.value.elements)
        }
        // Cached value is the position minus 2; e.g. a snapped view at position 5 is stored as 3.
        ViewHolderUtils.cache[colorsLazy.value.id] = layoutManager.getPosition(currentView) - 2
    }

}
