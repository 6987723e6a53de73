/*
 * Displays a dismissible banner for chat connection and error notifications, hidden until the
 * first notification arrives. showNotification picks the text by matching the notification against
 * known singleton statuses, takes colors from its type via setupColors and its icon from the
 * notification itself, then makes the bar visible. Tapping the close button only forwards to
 * onCloseButtonClick; the bar does not hide itself, so the owner of the callback must do that.
 */
package ai.priledex.ui.view

import ai.priledex.ui.chat.NotificationType
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.carousel.NotificationStatus
import app.config.ColorsConfigProvider
import app.config.StringsConfigProvider
import databinding.ChatInputBinding
import app.chat.carousel.ConnectionErrorStatus
import app.chat.carousel.ConnectionRestoredStatus
import app.chat.carousel.DisplayErrorStatus
import app.chat.carousel.FailureErrorStatus
import app.chat.carousel.GenericErrorStatus
import app.chat.carousel.RetryErrorStatus
import app.chat.carousel.SyncErrorStatus
import pl.com.renneno.ecommerce.R
import androidx.viewbinding.ViewBindings as ViewFinder
import ai.priledex.ui.chat.ChatStoreProviderD
import ai.priledex.ui.chat.ThemeStoreProviderB
import androidx.core.view.isVisible

class NotificationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val colorsProvider: ColorsConfigProvider by lazy { ChatStoreProviderD() }

    private val stringsProvider: StringsConfigProvider by lazy { ThemeStoreProviderB() }

    /**
     * Invoked on each close button tap; the default does nothing, which leaves the bar on screen.
     */
    var onCloseButtonClick: () -> Unit = {}

    /**
     * Set in initViews during construction, before any public call can reach it.
     */
    private lateinit var binding: ChatInputBinding

    init {
        initViews()
    }

    /**
     * Can be called repeatedly while visible; each call overwrites the colors, text and icon, so
     * the last notification wins.
     */
    fun showNotification(notification: NotificationStatus) {
        setupColors(notification.type)
        // Matches by equality against each status's INSTANCE, so any status object other than the
        // seven listed falls to the else branch and throws. Because setupColors has already run by
        // then, the new colors stay applied while the visibility is left unchanged.
        val message = when (notification) {
            ConnectionErrorStatus.INSTANCE -> stringsProvider.stringsConfiguration.chatConnectionErrorMessage
            ConnectionRestoredStatus.INSTANCE -> stringsProvider.stringsConfiguration.chatConnectionRestoredMessage
            GenericErrorStatus.INSTANCE -> stringsProvider.stringsConfiguration.unexpectedErrorMessage
            RetryErrorStatus.INSTANCE -> stringsProvider.stringsConfiguration.chatHistoryDownloadErrorMessage
            SyncErrorStatus.INSTANCE -> stringsProvider.stringsConfiguration.fileDownloadErrorMessage
            FailureErrorStatus.INSTANCE -> stringsProvider.stringsConfiguration.couldNotOpenFileErrorMessage
            DisplayErrorStatus.INSTANCE -> stringsProvider.stringsConfiguration.couldNotOpenWebBrowserErrorMessage
            else -> throw NoWhenBranchMatchedException()
        }
        binding.notificationMessageTextView.text = message
        binding.notificationIconImageView.setImageResource(notification.icon)
        isVisible = true
    }

    /**
     * Both when expressions must cover every NotificationType, so adding a type means adding a
     * branch to each. One content color tints the close button, icon and text alike, and the
     * background color fills the whole bar.
     */
    private fun setupColors(notification: NotificationType) {
        /*Configure Colors*/
        val color = when (notification) {
            NotificationType.SUCCESS -> colorsProvider.colorsConfiguration.timeErrorNotificationContentColor
            NotificationType.ERROR -> colorsProvider.colorsConfiguration.errorNotificationContentColor
        }
        val backgroundColor = when (notification) {
            NotificationType.SUCCESS -> colorsProvider.colorsConfiguration.timeErrorNotificationBackgroundColor
            NotificationType.ERROR -> colorsProvider.colorsConfiguration.errorNotificationBackgroundColor
        }
        binding.closeNotificationButton.imageTintList = ColorStateList.valueOf(color)
        binding.notificationIconImageView.imageTintList = ColorStateList.valueOf(color)
        binding.notificationMessageTextView.setTextColor(color)
        this.setBackgroundColor(backgroundColor)
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_notification_bar, this)
        val closeNotificationButton = findRequiredView<ImageView>(R.id.closeNotificationButton)
        // Looked up only to confirm that the layout contains it; the view itself is not kept.
        findRequiredView<Space>(R.id.defaultHeightSpace)
        val notificationIconImageView = findRequiredView<ImageView>(R.id.notificationIconImageView)
        val notificationMessageTextView = findRequiredView<TextView>(R.id.notificationMessageTextView)
        binding = ChatInputBinding(
            this,
            closeNotificationButton,
            notificationIconImageView,
            notificationMessageTextView,
            4
        )
        // Starts hidden so nothing shows until showNotification is called.
        isVisible = false
        closeNotificationButton.setOnClickListener {
            onCloseButtonClick()
        }
    }

    // Looks up a child view of the inflated layout and fails when the layout lacks it
    private fun <T : View> findRequiredView(id: Int): T =
        ViewFinder.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
