package app.ui

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel's scroll listener (an R8 merge that no file declared; written from TaxonomyProductViewHolder's call):
 * once the list comes to rest it hands [block] its layout manager's saved state, which the page's adapter keeps for
 * the carousel's position. [binding] is the carousel's holder. PageContainerCarouselHolder calls it without a kind.
 */
class ScrollListener(
    private val kind: Int,
    private val block: (Parcelable?) -> Unit,
    private val binding: RecyclerView.ViewHolder,
) : RecyclerView.OnScrollListener() {
    constructor(block: (Parcelable?) -> Unit, binding: RecyclerView.ViewHolder) : this(0, block, binding)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) block(recyclerView.layoutManager?.onSaveInstanceState())
    }
}
