/*
 * Shows one of three message delivery states (delivered, read, sending error) under a chat
 * message, with a retry action on error. Construction inflates the layout, collects its child
 * views into a binding and applies colors and texts from the two config providers once. After
 * that, setProcessingStatus is the only path that changes what is shown: it resets every container
 * to hidden and then reveals the one matching the status, wiring the retry tap only for errors.
 * The retry action reaches callers through the onRetryClickListener property, which they replace.
 */
package ai.priledex.ui.view

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.ui.chat.ChatStoreProviderD
import ai.priledex.ui.chat.ThemeStoreProviderB
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.ColorsConfigProvider
import app.config.StringsConfigProvider
import databinding.MessageDeliveryStatusBinding
import app.chat.carousel.Solid
import pl.com.renneno.ecommerce.R
import androidx.viewbinding.ViewBindings as ViewFinder
import androidx.core.view.isVisible

class MessageDeliveryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, so these lazy delegates must exist before initViews reads them.
     */
    private val colorsProvider: ColorsConfigProvider by lazy { ChatStoreProviderD() }

    private val stringsProvider: StringsConfigProvider by lazy { ThemeStoreProviderB() }

    /**
     * Read when the retry text is tapped, not when the listener is attached, so assigning it after
     * setProcessingStatus(ERROR) still takes effect; the default does nothing.
     */
    var onRetryClickListener: () -> Unit = {}

    /**
     * Assigned in initViews during construction, so setProcessingStatus can use it without a
     * check.
     */
    private lateinit var binding: MessageDeliveryStatusBinding

    init {
        initViews()
    }

    /**
     * Each call starts from a blank state, so the result depends only on the status passed and
     * never on earlier calls; for example, ERROR then DELIVERED leaves only the delivered
     * container visible and no retry listener attached.
     */
    fun setProcessingStatus(messageStatusViewType: DeliveryStatus) {
        val tryAgainTextView = binding.tryAgainTextView
        val errorContainer = binding.errorContainer
        val readContainer = binding.readContainer
        val deliveredContainer = binding.deliveredContainer
        /*Hide all containers*/
        deliveredContainer.isVisible = false
        readContainer.isVisible = false
        errorContainer.isVisible = false
        // Clears a retry handler left by an earlier ERROR status so a tap does nothing in the
        // other states.
        tryAgainTextView.setOnClickListener(null)

        // Any status other than these three leaves all containers hidden, so the view shows
        // nothing.
        when (messageStatusViewType) {
            DeliveryStatus.DELIVERED -> deliveredContainer.isVisible = true
            DeliveryStatus.READ -> readContainer.isVisible = true
            DeliveryStatus.ERROR -> {
                errorContainer.isVisible = true
                tryAgainTextView.setOnClickListener { onRetryClickListener() }
            }
            else -> {}
        }
    }

    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these IDs throws
     * during construction instead of failing later. Each state uses one config color across its
     * icon and text, and the error state also applies it to the underline.
     */
    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_message_delivery_status, this)
        val deliveredContainer = findRequiredView<LinearLayout>(R.id.deliveredContainer)
        val deliveredIconVectorView = findRequiredView<PriledexVectorView>(R.id.deliveredIconVectorView)
        val deliveredTextView = findRequiredView<TextView>(R.id.deliveredTextView)
        val errorContainer = findRequiredView<ConstraintLayout>(R.id.errorContainer)
        val errorIconVectorView = findRequiredView<PriledexVectorView>(R.id.errorIconVectorView)
        val errorMessageTextView = findRequiredView<TextView>(R.id.errorMessageTextView)
        val errorUnderline = findRequiredView<View>(R.id.errorUnderline)
        val readContainer = findRequiredView<LinearLayout>(R.id.readContainer)
        val readIconVectorView = findRequiredView<PriledexVectorView>(R.id.readIconVectorView)
        val readTextView = findRequiredView<TextView>(R.id.readTextView)
        val tryAgainTextView = findRequiredView<TextView>(R.id.tryAgainTextView)
        binding = MessageDeliveryStatusBinding(
            this,
            deliveredContainer,
            deliveredIconVectorView,
            deliveredTextView,
            errorContainer,
            errorIconVectorView,
            errorMessageTextView,
            errorUnderline,
            readContainer,
            readIconVectorView,
            readTextView,
            tryAgainTextView
        )
        errorIconVectorView.setFillColorType(Solid(colorsProvider.colorsConfiguration.messageErrorColor))
        errorMessageTextView.setTextColor(colorsProvider.colorsConfiguration.messageErrorColor)
        tryAgainTextView.setTextColor(colorsProvider.colorsConfiguration.messageErrorColor)
        errorUnderline.setBackgroundColor(colorsProvider.colorsConfiguration.messageErrorColor)
        deliveredIconVectorView.setFillColorType(Solid(colorsProvider.colorsConfiguration.messageDeliveredColor))
        deliveredTextView.setTextColor(colorsProvider.colorsConfiguration.messageDeliveredColor)
        readIconVectorView.setFillColorType(Solid(colorsProvider.colorsConfiguration.messageReadColor))
        readTextView.setTextColor(colorsProvider.colorsConfiguration.messageReadColor)

        deliveredTextView.text = stringsProvider.stringsConfiguration.messageStatusDelivered
        readTextView.text = stringsProvider.stringsConfiguration.messageStatusRead
        errorMessageTextView.text = stringsProvider.stringsConfiguration.messageStatusSendingErrorMessage
        tryAgainTextView.text = stringsProvider.stringsConfiguration.messageStatusSendingErrorTryAgain
    }

    // Looks up a child view of the inflated layout and fails when the layout lacks it
    private fun <T : View> findRequiredView(id: Int): T =
        ViewFinder.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
