package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.pagecontainer.FrameSliderItem
import app.ui.base.BaseViewHolder
import com.renneno.ecommerce.ui.common.viewholders.FrameSlider

class ElementsComposeViewHolder(@JvmField val composeView: ComposeView) : BaseViewHolder(composeView) {

    init {
        // Sets when the composition is disposed relative to the view's lifecycle.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
    }

    @Suppress("UNCHECKED_CAST")
    fun bind(item: FrameSliderItem) {
        // Content is set only when there are elements; with an empty list the view is cleared.
        item.container.elements.takeIf(List<*>::isNotEmpty)?.let {
            composeView.setContent { FrameSlider(item) }
        } ?: composeView.setContent {}
    }
}
