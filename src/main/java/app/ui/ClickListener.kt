package app.ui

import android.view.View
import androidx.core.view.isVisible
import app.databinding.DiscountBannerBinding
import app.ui.pagecontainer.DiscountBanner

/**
 * The discount banner's click listener (an R8 merge by [kind]; written from PageContainerClickHolder's calls, while
 * pending/app/ui/ClickListener.java, the titled carousel's show-all that nothing calls, waits under the same name):
 * kind 0 the banner's action button (given the binding) shows or hides the fine print of its description, kind 1 the
 * banner (given the item) opens the container's link.
 */
class ClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as DiscountBannerBinding).pageNumberView.let { it.isVisible = !it.isVisible }
            else -> (target as DiscountBanner).let { it.onItemClick(it.container) }
        }
    }
}
