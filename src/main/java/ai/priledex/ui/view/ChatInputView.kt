/*
 * Lays out a chat input bar: a divider, an attachment button, a text field and a send button, with
 * colors and hint text from configuration providers. Each text change first updates button
 * visibility, then passes the text to afterTextChanged. The send click passes the field's current
 * text. Touches on the field go through a touch listener wrapping a TextInputTouchAction for this
 * view. The first bound button shows only for non-blank text. The second shows only when
 * attachments are enabled and the text is blank.
 */
package ai.priledex.ui.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Space
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import app.config.ColorsConfigProvider
import app.config.StringsConfigProvider
import databinding.ChatInputBinding
import delegates.ComponentBuilder
import app.chat.carousel.Solid
import ui.ActionUpInsideTouchListener
import ai.priledex.ui.chat.ChatStoreProviderD
import ai.priledex.ui.chat.TextInputTouchAction
import ai.priledex.ui.chat.ThemeStoreProviderB
import pl.com.renneno.ecommerce.R
import androidx.viewbinding.ViewBindings.findChildViewById
import util.setVisibleOrGone

/**
 * A [androidx.constraintlayout.widget.ConstraintLayout] containing:
 * - a top divider
 * - attach button
 * - message input with placeholder
 * - send button
 *
 * The attach button is shown only if [attachmentButtonEnabled] is true.
 * The send message button is visible only if the message is not blank.
 */
class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Both providers are lazy, but init reads them, so they are created during construction.
     */
    private val colorsProvider: ColorsConfigProvider by lazy {
        ChatStoreProviderD()
    }
    private val stringsProvider: StringsConfigProvider by lazy {
        ThemeStoreProviderB()
    }
    /**
     * Assigned only inside init. Anything that reads it before that assignment throws
     * UninitializedPropertyAccessException, including updateButtonVisibility and the callback of
     * the delegate below.
     */
    internal lateinit var binding: ChatInputBinding

    /**
     * Each callback defaults to a no-op, so events before the owner sets one are silently dropped.
     */
    var afterTextChanged: (String) -> Unit = {}
    var onSendTextButtonClick: (String) -> Unit = {}
    var onPickAttachmentButtonClick: () -> Unit = {}
    var onTextInputTouchActionUpInside: () -> Unit = {}

    /**
     * The delegate's lambda ignores its arguments and re-runs the visibility rules with the
     * field's current text, so the buttons reflect the new flag straight away.
     */
    var attachmentButtonEnabled: Boolean by ComponentBuilder(initialValue = false) { _, _ ->
        updateButtonVisibility((binding.textInputEditText as EditText).text.toString())
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_chat_input, this)

        // Only the presence of the barrier and the space is enforced; neither reference is kept.
        findChildViewById(this, R.id.buttonsBarrier) as Barrier?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.buttonsBarrier)
            )
        findChildViewById(this, R.id.defaultHeightSpace) as Space?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.defaultHeightSpace)
            )
        val pickAttachmentButton =
            findChildViewById(this, R.id.pickAttachmentButton) as PriledexVectorView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.pickAttachmentButton)
                )

        val sendTextButton = findChildViewById(this, R.id.sendTextButton) as PriledexVectorView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.sendTextButton)
            )
        val textInputEditText = findChildViewById(this, R.id.textInputEditText) as EditText?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textInputEditText)
            )
        val topDivider = findChildViewById<View>(this, R.id.topDivider)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.topDivider)
            )

        binding = ChatInputBinding(
            this,
            pickAttachmentButton,
            sendTextButton,
            textInputEditText,
            topDivider,
        )

        // A LayoutTransition animates children appearing and disappearing, so the button
        // visibility toggles animate.
        layoutTransition = LayoutTransition()
        setBackgroundColor(colorsProvider.colorsConfiguration.chatInputBackgroundColor)

        sendTextButton.setFillColorType(colorsProvider.colorsConfiguration.sendTextButtonFillColor)

        pickAttachmentButton.setFillColorType(
            Solid(colorsProvider.colorsConfiguration.pickAttachmentButtonColor)
        )

        textInputEditText.apply {
            hint = stringsProvider.stringsConfiguration.newMessageHint
            setHintTextColor(colorsProvider.colorsConfiguration.chatInputHintTextColor)
            setTextColor(colorsProvider.colorsConfiguration.chatInputTextColor)
            // A null Editable is treated as "". Visibility is updated before afterTextChanged
            // runs, so the callback sees the buttons already in their new state.
            doAfterTextChanged { editable ->
                val text = editable?.toString().orEmpty()
                updateButtonVisibility(text)
                afterTextChanged(text)
            }
            setOnTouchListener(
                ActionUpInsideTouchListener(textInputEditText, TextInputTouchAction(this@ChatInputView))
            )
        }

        topDivider.setBackgroundColor(colorsProvider.colorsConfiguration.chatInputDividerColor)

        // Reads the text at click time; this view does not clear the field after sending.
        sendTextButton.setOnClickListener {
            onSendTextButtonClick((binding.textInputEditText as EditText).text.toString())
        }

        pickAttachmentButton.setOnClickListener {
            onPickAttachmentButtonClick()
        }
        pickAttachmentButton.setFillColorType(
            Solid(colorsProvider.colorsConfiguration.pickAttachmentButtonColor)
        )

        // With empty text the first button is GONE. The second is also GONE, because attachments
        // start disabled.
        updateButtonVisibility("")
    }

    /**
     * isBlank counts whitespace-only text as empty: "  " hides the first button and, if
     * attachments are enabled, shows the second; "hi" does the reverse.
     */
    fun updateButtonVisibility(text: String) {
        val isMessageEmpty = text.isBlank()

        (binding.firstView as PriledexVectorView).setVisibleOrGone(!isMessageEmpty)

        if (attachmentButtonEnabled) {
            (binding.secondView as PriledexVectorView).setVisibleOrGone(isMessageEmpty)
        } else {
            (binding.secondView as PriledexVectorView).setVisibleOrGone(false)
        }
    }
}
