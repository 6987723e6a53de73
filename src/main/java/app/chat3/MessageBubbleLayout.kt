/*
 * Styles one chat message row: bubble corner radii by author and position in a group, vertical
 * padding, the date/time label and its side of the layout, a view placed to fill a container, and
 * the delivery-status indicator. All sizes come from four dp spacings fixed at construction. Rows
 * by the current user are tied to the end edge, other rows to the start edge, and the corner
 * patterns of the two sides mirror each other. Every method works only on the views passed in;
 * apart from the colour provider and the spacings, the class keeps no state.
 */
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
import app.chat.messages.SelfAuthor as CurrentUser
import app.config.ColorsConfigProvider
import dates.DateFormatting as DateFormats
import app.util.DimensionUtils
import util.setVisibleOrGone
import androidx.constraintlayout.widget.ConstraintSet
import java.util.Calendar

internal class MessageBubbleLayout(
    val colorsProvider: ColorsConfigProvider,
) {

    /**
     * In dp: 4 for a small corner, 2 for row padding, 12 for a full corner and 20 for the edge
     * margin set by applyAuthorConstraints.
     */
    val spacingSmall = DimensionUtils.dp(4)
    val spacingTiny = DimensionUtils.dp(2)
    val spacingMedium = DimensionUtils.dp(12)
    val spacingLarge = DimensionUtils.dp(20)

    fun applyCornerRadii(
        roundedFrameLayout: RoundedFrameLayout,
        author: Author,
        groupPosition: GroupPosition,
    ) {
        // ONLY_ONE rounds all four values to spacingMedium. For the current user, FIRST shrinks
        // the third value to spacingSmall, LAST the second, and MIDDLE both. For other authors,
        // FIRST shrinks the fourth, LAST the first, and MIDDLE both. So a MIDDLE bubble combines
        // the small corners of FIRST and LAST; for example, 12, 4, 4, 12 for the current user.
        val cornerRadii =
            if (author == CurrentUser) {
                when (groupPosition) {
                    GroupPosition.ONLY_ONE ->
                        CornerRadii(
                            spacingMedium,
                            spacingMedium,
                            spacingMedium,
                            spacingMedium,
                        )

                    GroupPosition.FIRST ->
                        CornerRadii(
                            spacingMedium,
                            spacingMedium,
                            spacingSmall,
                            spacingMedium,
                        )

                    GroupPosition.MIDDLE ->
                        CornerRadii(
                            spacingMedium,
                            spacingSmall,
                            spacingSmall,
                            spacingMedium,
                        )

                    GroupPosition.LAST ->
                        CornerRadii(
                            spacingMedium,
                            spacingSmall,
                            spacingMedium,
                            spacingMedium,
                        )
                }
            } else {
                // Reached for any author not equal to CurrentUser.
                when (groupPosition) {
                    GroupPosition.ONLY_ONE ->
                        CornerRadii(
                            spacingMedium,
                            spacingMedium,
                            spacingMedium,
                            spacingMedium,
                        )

                    GroupPosition.FIRST ->
                        CornerRadii(
                            spacingMedium,
                            spacingMedium,
                            spacingMedium,
                            spacingSmall,
                        )

                    GroupPosition.MIDDLE ->
                        CornerRadii(
                            spacingSmall,
                            spacingMedium,
                            spacingMedium,
                            spacingSmall,
                        )

                    GroupPosition.LAST ->
                        CornerRadii(
                            spacingSmall,
                            spacingMedium,
                            spacingMedium,
                            spacingMedium,
                        )
                }
            }

        roundedFrameLayout.setCornerRadiiPx(cornerRadii)
    }

    fun applyVerticalPadding(rootView: View) {
        // Left and right padding become 0, so any horizontal padding the row had before is
        // replaced, not kept.
        rootView.setPadding(
            0,
            spacingTiny,
            0,
            spacingTiny,
        )
    }

    fun bindDateTime(
        author: Author,
        createdAt: Long,
        rootConstraintLayout: ConstraintLayout,
        dateTimeView: TextView,
        isTime: Boolean,
    ) {
        // The label is positioned by author before it is coloured and filled.
        applyAuthorConstraints(author, rootConstraintLayout, dateTimeView)
        dateTimeView.setTextColor(colorsProvider.colorsConfiguration.dateTimeColor)
        val now = System.currentTimeMillis()
        val cal = Calendar.getInstance()
        // cal only carries createdAt into the formatter; the same-day check below compares
        // createdAt and now directly.
        cal!!.setTimeInMillis(createdAt)
        // Messages from the current day show only the time.
        val dateFormat =
            if (DateFormats.isSameDay(createdAt, now)) DateFormats.timeFormat else DateFormats.dateTimeFormat
        val str = dateFormat!!.format(cal.getTime())
        dateTimeView.setText(str)
        // The text is set even when isTime is false, so a hidden label still holds the current
        // value.
        dateTimeView.visibility = if (isTime) View.VISIBLE else View.GONE
    }

    fun applyAuthorConstraints(
        author: Author,
        rootConstraintLayout: ConstraintLayout,
        rootConstraintLayoutChild: View,
    ) {
        val id = rootConstraintLayoutChild.id
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootConstraintLayout)
        // 6 and 7 are ConstraintSet.START and END. Both are cleared first, so the child ends up
        // tied to one side only, whichever side it had before.
        constraintSet.clear(id, 6)
        constraintSet.clear(id, 7)
        if (author is CurrentUser) {
            // 0 is ConstraintSet.PARENT_ID: the child's end is tied to the parent's end with a
            // spacingLarge margin, and other authors get the same on the start side.
            constraintSet.connect(id, 7, 0, 7, spacingLarge)
        } else {
            constraintSet.connect(id, 6, 0, 6, spacingLarge)
        }
        // The edited copy is written back onto rootConstraintLayout, so the change reaches the
        // views only from here on.
        constraintSet.applyTo(rootConstraintLayout)
        rootConstraintLayout.setConstraintSet(null)
        rootConstraintLayout.requestLayout()
    }

        /**
         * The view becomes the container's only child; any earlier children are removed.
         */
        fun attachToContainer(view: View, container: ViewGroup) {
            container.removeAllViews()
            container.addView(view)
            val layoutParams = view.layoutParams
            // addView supplies default params to a view that has none, so this branch only throws
            // if the params are still missing.
            if (layoutParams == null) {
                throw NullPointerException(
                    "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams",
                )
            } else {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills the container in
                // both directions.
                layoutParams.width = -1
                layoutParams.height = -1
                view.setLayoutParams(layoutParams)
            }
        }

        /**
         * Each branch sets both the visibility and the retry listener, so nothing from a status
         * bound earlier to the same view survives.
         */
        fun bindRetryButton(
            item: ChatItem,
            deliveryStatus: DeliveryStatus?,
            messageDeliveryStatusView: MessageDeliveryStatusView,
            onRetryButtonClick: ItemClickHandler,
        ) {
            // No status (or one still uploading) shows no indicator, and retry clicks do nothing.
            when (deliveryStatus) {
                DeliveryStatus.UPLOADING,
                null,
                -> {
                    messageDeliveryStatusView.setVisibleOrGone(false)
                    messageDeliveryStatusView.onRetryClickListener = NoOpRetryListener
                }

                // Delivered, read and failed states share one path; the view gets the exact status to pick
                // its look, and retry is wired to this item.
                DeliveryStatus.DELIVERED,
                DeliveryStatus.READ,
                DeliveryStatus.ERROR,
                -> {
                    messageDeliveryStatusView.setVisibleOrGone(true)
                    messageDeliveryStatusView.setProcessingStatus(deliveryStatus)
                    // A new listener tied to this item replaces whatever listener the view held,
                    // including NoOpRetryListener from the branch above.
                    messageDeliveryStatusView.onRetryClickListener = RetryClickListener(onRetryButtonClick, item)
                }
            }
        }
}
