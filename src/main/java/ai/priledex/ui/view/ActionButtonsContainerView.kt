/*
 * Stacks three action button slots vertically and shows up to three actions from a list in them.
 * Clicks on a slot are forwarded to a callback that can be replaced. setActionButtons first hides
 * every slot, then fills slots in list order. clearActions hides all slots and resets the
 * callback. The showLimitedAmount flag decides whether unused slots keep their space or collapse.
 */
package ai.priledex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.ActionButtonsContainerBinding as ChatInputBinding
import chat.model.ActionButton
import pl.com.renneno.ecommerce.R
import androidx.viewbinding.ViewBindings.findChildViewById
import util.setVisibleOrGone
import util.setVisibleOrInvisible

internal class ActionButtonsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ChatInputBinding
    /**
     * A new list is built on every access; its order (first, second, third) is the slot index used
     * when filling buttons.
     */
    private val actionButtonViews: List<ActionButtonView>
        get() = listOf(
            binding.firstView,
            binding.secondView,
            binding.thirdView,
        )

    /**
     * Click listeners call this property when a click happens rather than capturing its value, so
     * replacing it also redirects clicks on buttons that are already shown.
     */
    var onActionButtonClick: (ActionButton) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_action_buttons_container, this)

        val actionButton1 = findChildViewById(this, R.id.actionButton1) as ActionButtonView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.actionButton1)
            )
        val actionButton2 = findChildViewById(this, R.id.actionButton2) as ActionButtonView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.actionButton2)
            )
        val actionButton3 = findChildViewById(this, R.id.actionButton3) as ActionButtonView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.actionButton3)
            )

        binding = ChatInputBinding(this, actionButton1, actionButton2, actionButton3, 2)

        orientation = VERTICAL
        // With clipping off, children may draw outside their own bounds and this view's padding.
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
    }

    /**
     * Slots become GONE so the container collapses; their click listeners stay attached but now
     * reach the no-op callback.
     */
    fun clearActions() {
        actionButtonViews.forEach { it.setVisibleOrGone(false) }
        onActionButtonClick = {}
    }

    fun setActionButtons(actionButtons: List<ActionButton>, showLimitedAmount: Boolean) {
        // Example: one action with showLimitedAmount true leaves slot 0 visible and slots 1 and 2
        // INVISIBLE, still taking space; with false they are GONE. An empty list leaves all three
        // hidden.
        actionButtonViews.forEach { view ->
            if (showLimitedAmount) {
                view.setVisibleOrInvisible(false)
            } else {
                view.setVisibleOrGone(false)
            }
        }

        // Extra actions are dropped, so index stays within 0..2 and always maps to an existing
        // slot; five actions fill all three slots.
        actionButtons.take(3).forEachIndexed { index, button ->
            val buttonView = actionButtonViews[index]

            buttonView.buttonText = button.caption

            buttonView.setOnClickListener { onActionButtonClick(button) }

            buttonView.setVisibleOrGone(true)
        }
    }

    companion object {
        private const val defaultIndex = 0
    }
}
