/*
 * Carries the click callback and an 8 dp end margin, converted to pixels once per holder, for the
 * adapter to use when binding.
 */
package ui.quickbutton

import app.chat.carousel.QuickButtonView
import app.chat.messages.QuickButton
import app.util.DimensionUtils
import ce.BaseViewHolder

class QuickButtonViewHolder(
    itemView: QuickButtonView,
    val onQuickButtonClick: (QuickButton) -> Unit
) : BaseViewHolder(itemView) {
    val buttonMarginEnd = DimensionUtils.dpToPx(8)
}
