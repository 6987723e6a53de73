package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The views of one of the chat's small view layouts (one binding class serves several): ChatInputView's attach button,
 * send button, text field and divider, or (with a [kind]) NotificationBar's close button, icon and message.
 */
class ChatInputBinding private constructor(val root: View, private val views: List<View>, val kind: Int) {
    constructor(root: View, first: View, second: View, third: View, fourth: View) : this(root, listOf(first, second, third, fourth), 0)

    constructor(root: View, first: View, second: View, third: View, kind: Int) : this(root, listOf(first, second, third), kind)

    /** ChatInputView: the send button. */
    val firstView: View get() = views[1]

    /** ChatInputView: the attach button. */
    val secondView: View get() = views[0]

    val textInputEditText: View get() = views[2]

    val closeNotificationButton: ImageView get() = views[0] as ImageView

    val notificationIconImageView: ImageView get() = views[1] as ImageView

    val notificationMessageTextView: TextView get() = views[2] as TextView
}
