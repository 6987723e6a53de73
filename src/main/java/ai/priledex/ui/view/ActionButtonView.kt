/*
 * Builds a rounded, raised card that holds one text label. It inflates its layout into itself and
 * checks that the required children are present before it creates the binding. The background
 * switches between two configured colors as the pressed state changes, through a listener
 * registered at construction. The text color comes from the same color configuration. buttonText
 * reads and writes straight through the bound text view.
 */
package ai.priledex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.config.ColorsConfigProvider
import databinding.ActionButtonBinding
import ai.priledex.ui.chat.ChatStoreProviderD
import pl.com.renneno.ecommerce.R
import app.util.PressedStateListenerRegistrar
import util.dpToPx
import androidx.viewbinding.ViewBindings.findChildViewById

/**
 * A [androidx.cardview.widget.CardView] containing a single action button.
 *
 * The background color follows the pressed state of the view.
 */
class ActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Lazy, but the init block reads it when it sets the first background, so it is created during
     * construction.
     */
    private val colorsProvider: ColorsConfigProvider by lazy {
        ChatStoreProviderD()
    }
    private val binding: ActionButtonBinding

    /**
     * Has no backing field: the getter converts whatever the text view currently shows, so text
     * set on the view directly is returned too.
     */
    var buttonText: String
        get() = binding.buttonTextTextView.text.toString()
        set(value) {
            binding.buttonTextTextView.text = value
        }

    init {
        val cornerRadius = 12.dpToPx()
        val defaultElevation = 3.dpToPx()

        // Passing this as root attaches the inflated children directly to this card.
        LayoutInflater.from(context).inflate(R.layout.priledex_view_action_button, this)

        // A missing child fails construction at once with the resource name, instead of failing
        // later.
        val buttonTextTextView = findChildViewById(this, R.id.buttonTextTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.buttonTextTextView)
            )
        // The result is discarded; only the presence of the space is enforced.
        findChildViewById(this, R.id.defaultHeightSpace) as Space?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.defaultHeightSpace)
            )

        binding = ActionButtonBinding(3, buttonTextTextView, this)

        // Sets the unpressed color at once, so the card is colored before any touch happens.
        setPressedStateDependentBackgroundColor(pressed = false)
        setRadius(cornerRadius)
        cardElevation = defaultElevation

        // Passes a method reference, so each later pressed-state change calls back into the color
        // switch below.
        PressedStateListenerRegistrar.register(this, ::setPressedStateDependentBackgroundColor)

        buttonTextTextView.setTextColor(colorsProvider.colorsConfiguration.actionButtonTextColor)
    }

    /**
     * Reads the configuration on every call, so each press uses the colors current at that moment.
     */
    fun setPressedStateDependentBackgroundColor(pressed: Boolean) {
        setCardBackgroundColor(
            if (pressed) {
                colorsProvider.colorsConfiguration.actionButtonPressedBackgroundColor
            } else {
                colorsProvider.colorsConfiguration.actionButtonBackgroundColor
            }
        )
    }
}
