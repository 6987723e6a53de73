package app.chat3

import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.obfs.listener.NoOpRetryListener
import ai.priledex.obfs.listener.RetryClickListener
import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition
import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.RoundedFrameLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.carousel.CornerRadii
import app.chat.messages.Author
import app.chat.messages.ChatItem
import app.chat.messages.CurrentUser
import app.config.ColorsConfigProvider
import app.shared.DateFormats
import app.util.DimensionUtils
import app.util.ProgressBarUtils
import o8.m_2
import java.util.Calendar

class MessageBubbleLayout(
    val colorsProvider: ColorsConfigProvider,
) {

    val spacingSmall = DimensionUtils.dp(4)
    val spacingTiny = DimensionUtils.dp(2)
    val spacingMedium = DimensionUtils.dp(12)
    val spacingLarge = DimensionUtils.dp(20)

    /**
     * Current-user bubbles shrink the right-side corners inside a group and others shrink the left
     * side, so consecutive messages join along the edge nearest their author.
     */
    fun applyCornerRadii(
        roundedFrameLayout: RoundedFrameLayout,
        author: Author,
        groupPosition: GroupPosition,
    ) {
        // Medium radius (12dp) is the normal rounding; small (4dp) marks a corner joined to a
        // neighbouring bubble.
        val cornerRadii =
            if (author == CurrentUser) {
                when (groupPosition) {
                    GroupPosition.STANDALONE ->
                        CornerRadii(
                            topLeft = spacingMedium,
                            topRight = spacingMedium,
                            bottomRight = spacingMedium,
                            bottomLeft = spacingMedium,
                        )

                    // The first bubble keeps its top rounded and tightens only the corner facing
                    // the next bubble.
                    GroupPosition.FIRST ->
                        CornerRadii(
                            topLeft = spacingMedium,
                            topRight = spacingMedium,
                            bottomRight = spacingSmall,
                            bottomLeft = spacingMedium,
                        )

                    GroupPosition.MIDDLE ->
                        CornerRadii(
                            topLeft = spacingMedium,
                            topRight = spacingSmall,
                            bottomRight = spacingSmall,
                            bottomLeft = spacingMedium,
                        )

                    // The last bubble tightens only the top corner facing the previous bubble.
                    GroupPosition.LAST ->
                        CornerRadii(
                            topLeft = spacingMedium,
                            topRight = spacingSmall,
                            bottomRight = spacingMedium,
                            bottomLeft = spacingMedium,
                        )
                }
            } else {
                when (groupPosition) {
                    GroupPosition.STANDALONE ->
                        CornerRadii(
                            topLeft = spacingMedium,
                            topRight = spacingMedium,
                            bottomRight = spacingMedium,
                            bottomLeft = spacingMedium,
                        )

                    GroupPosition.FIRST ->
                        CornerRadii(
                            topLeft = spacingMedium,
                            topRight = spacingMedium,
                            bottomRight = spacingMedium,
                            bottomLeft = spacingSmall,
                        )

                    GroupPosition.MIDDLE ->
                        CornerRadii(
                            topLeft = spacingSmall,
                            topRight = spacingMedium,
                            bottomRight = spacingMedium,
                            bottomLeft = spacingSmall,
                        )

                    GroupPosition.LAST ->
                        CornerRadii(
                            topLeft = spacingSmall,
                            topRight = spacingMedium,
                            bottomRight = spacingMedium,
                            bottomLeft = spacingMedium,
                        )
                }
            }

        roundedFrameLayout.setCornerRadiiPx(cornerRadii)
    }

    /**
     * Adds 2dp above and below, so adjacent bubbles end up 4dp apart.
     */
    fun applyVerticalPadding(rootView: View) {
        rootView.setPadding(
            0,
            spacingTiny,
            0,
            spacingTiny,
        )
    }

    /**
     * Re-anchors the label to the author's side before filling it, and hides it entirely when
     * isTime is false.
     */
    fun bindDateTime(
        author: Author,
        createdAt: Long,
        rootConstraintLayout: ConstraintLayout,
        dateTimeView: TextView,
        isTime: Boolean,
    ) {
        applyAuthorConstraints(author, rootConstraintLayout, dateTimeView)
        dateTimeView.setTextColor(colorsProvider.getColorsConfiguration().dateTimeColor)
        // The current time is read on every bind, so a label switches from time to date once the
        // message is no longer from today.
        val now = System.currentTimeMillis()
        val cal = Calendar.getInstance()
        cal!!.setTimeInMillis(createdAt)
        // Messages from the current day show only the time.
        val dateFormat =
            if (DateFormats.isSameDay(createdAt, now)) DateFormats.timeFormat else DateFormats.dateFormat
        val str = dateFormat!!.format(cal.getTime())
        dateTimeView.setText(str)
        dateTimeView.visibility = if (isTime) View.VISIBLE else View.GONE
    }

    /**
     * Clears both horizontal anchors and re-links one side with a 20dp margin, so the child sits
     * on the right for the current user and on the left otherwise.
     */
    fun applyAuthorConstraints(
        author: Author,
        rootConstraintLayout: ConstraintLayout,
        rootConstraintLayoutChild: View,
    ) {
        val id = rootConstraintLayoutChild.id
        val constraintSet = m_2()
        constraintSet.c(rootConstraintLayout)
        // Both sides are cleared first; without this an old anchor from a reused view would remain
        // and pull the view to both edges.
        constraintSet.b(id, 6)
        constraintSet.b(id, 7)
        if (author is CurrentUser) {
            constraintSet.d(id, 7, 7, spacingLarge)
        } else {
            constraintSet.d(id, 6, 6, spacingLarge)
        }
        constraintSet.a(rootConstraintLayout)
        // The set was already applied above; this call resets the layout's stored set so it is not
        // re-applied over the new constraints.
        rootConstraintLayout.setConstraintSet(null)
        rootConstraintLayout.requestLayout()
    }

    companion object {
        /**
         * Replaces any existing content and stretches the view to fill the container; -1 is
         * MATCH_PARENT in both dimensions.
         */
        fun attachToContainer(view: View, container: ViewGroup) {
            container.removeAllViews()
            container.addView(view)
            val layoutParams = view.layoutParams
            // Layout params normally exist after addView; a null value throws rather than silently
            // skipping the resize.
            if (layoutParams == null) {
                throw NullPointerException(
                    "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams",
                )
            } else {
                layoutParams.width = -1
                layoutParams.height = -1
                view.setLayoutParams(layoutParams)
            }
        }

        fun bindRetryButton(
            item: ChatItem,
            deliveryStatus: DeliveryStatus?,
            messageDeliveryStatusView: MessageDeliveryStatusView,
            onRetryButtonClick: ItemClickHandler,
        ) {
            // A null status counts as delivered, so the indicator is hidden and retry clicks do
            // nothing.
            when (deliveryStatus) {
                DeliveryStatus.PROCESSED,
                null,
                -> {
                    ProgressBarUtils.setVisible(messageDeliveryStatusView, false)
                    messageDeliveryStatusView.setOnRetryClickListener(
                        NoOpRetryListener.INSTANCE,
                    )
                }

                // Failed and pending states share one path; the view gets the exact status to pick
                // its look, and retry is wired to this item.
                DeliveryStatus.PROCESSING,
                DeliveryStatus.RETRY,
                DeliveryStatus.FAILED,
                -> {
                    ProgressBarUtils.setVisible(messageDeliveryStatusView, true)
                    messageDeliveryStatusView.setProcessingStatus(deliveryStatus)
                    messageDeliveryStatusView.setOnRetryClickListener(
                        RetryClickListener(onRetryButtonClick, item),
                    )
                }
            }
        }
    }
}
