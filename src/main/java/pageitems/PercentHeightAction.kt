package pageitems

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Sizes a frame banner to the list it stands in (PageContainerAdapter, run once the list is laid out): the banner
 * takes the list's whole height less the given offset in pixels. A list not laid out yet (height 0) leaves the
 * banner at its inflated height.
 */
class PercentHeightAction(
    private val binding: ViewDataBinding,
    private val list: View,
    private val offset: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val height = list.height - offset
        if (height <= 0) return
        binding.root.layoutParams = binding.root.layoutParams?.apply { this.height = height }
    }
}
