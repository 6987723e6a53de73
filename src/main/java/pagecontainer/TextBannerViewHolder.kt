package pagecontainer

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.ui.pagecontainer.TextBanner
import com.renneno.ecommerce.ui.common.viewholders.TextBannerCompose
import com.renneno.ecommerce.ui.common.viewholders.toTextBannerItem

/** A text banner row: the first commit's TextBannerCompose (title, content, button), its button the banner's link. */
class TextBannerViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    fun bind(item: TextBanner) {
        val container = item.container
        composeView.setContent {
            TextBannerCompose(container.toTextBannerItem()) { item.onButtonClick(container.queryLink.orEmpty()) }
        }
    }
}
