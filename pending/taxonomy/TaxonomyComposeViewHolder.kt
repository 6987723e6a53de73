/*
 * Wraps a ComposeView as a recycler view holder and exposes it as composeView.
 */
package taxonomy

import androidx.compose.ui.platform.ComposeView
import recycler.BaseViewHolder

class TaxonomyComposeViewHolder(rootView: ComposeView) : BaseViewHolder(rootView) {

    val composeView = rootView
}
