/*
 * Shows quick buttons as QuickButtonView items. Each bind sets the caption, a click handler and
 * fresh margin parameters that space every button but the last. Clicks go through the callback
 * stored on the holder, which the adapter copies in when the holder is created.
 */
package ui.quickbutton

import app.chat.carousel.QuickButtonView
import app.chat.messages.QuickButton
import ce.BaseAdapter
import ce.BaseViewHolder
import android.view.ViewGroup

internal class QuickButtonAdapter : BaseAdapter() {
    val quickButtons = ArrayList<QuickButton>()
    var onQuickButtonClick: (QuickButton) -> Unit = {}

    override fun getItemCount() = quickButtons.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        	// The cast holds because onCreateViewHolder only creates QuickButtonViewHolder
        	// instances.
        	holder as QuickButtonViewHolder

        	val isLast = quickButtons.lastIndex == position
        	val quickButton = quickButtons[position]
        	(holder.itemView as QuickButtonView).apply {
            		buttonText = quickButton.caption
            		setOnClickListener {
                			holder.onQuickButtonClick(quickButton)
            		}
            		layoutParams = ViewGroup.MarginLayoutParams(
                			ViewGroup.LayoutParams.WRAP_CONTENT,
                			ViewGroup.LayoutParams.WRAP_CONTENT
            		).apply {
                			// With three buttons, positions 0 and 1 get the holder's margin and
                			// position 2 gets 0.
                			marginEnd = if (!isLast) holder.buttonMarginEnd else 0
            		}
        	}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        	// The current callback is copied now, so reassigning onQuickButtonClick later does not
        	// reach holders that already exist.
        	return QuickButtonViewHolder(
            		itemView = QuickButtonView(parent.context),
            		onQuickButtonClick = onQuickButtonClick
        	)
    }
}
