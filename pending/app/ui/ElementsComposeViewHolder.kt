package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t_2
import app.ui.pagecontainer.FrameSliderItem
import recycler.BaseViewHolder

class ElementsComposeViewHolder(@JvmField val composeView: ComposeView) : BaseViewHolder(composeView) {

    init {
        // Sets when the composition is disposed relative to the view's lifecycle.
        composeView.setViewCompositionStrategy(t_2.a)
    }

    @Suppress("UNCHECKED_CAST")
    fun renderItem(item: FrameSliderItem) {
        // Content is set only when there are elements; with an empty list the view keeps whatever
        // it showed before.
        item.container.elements.takeIf(List<*>::isNotEmpty)?.let {
            val action = ViewHolderBindLambda2(item, 0, 0.toByte())
            val content = a_2(action, -1169039710, true)
            composeView.setContent(content as @Composable () -> Unit)
        }
    }
}
