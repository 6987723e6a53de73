/*
 * Builds a play button whose background tint switches between two config colors as it is pressed
 * and released. initViews applies an 8 dp elevation and the button background, sets the unpressed
 * tint, and hands changePressedStateColors to PressedStateListenerRegistrar as the callback for
 * press changes.
 */
package ai.priledex.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.ColorsConfigProvider
import databinding.PlayButtonBinding
import app.chat.carousel.Solid
import pl.com.renneno.ecommerce.R
import androidx.viewbinding.ViewBindings as ViewFinder
import ai.priledex.ui.chat.ChatStoreProviderD
import app.util.PressedStateListenerRegistrar
import util.dpToPx

class PlayButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Must stay above the init block, since initViews reads it during construction and Kotlin
     * initializes properties in source order.
     */
    private val colorsProvider: ColorsConfigProvider by lazy { ChatStoreProviderD() }

    init {
        initViews()
    }

    /**
     * Builds a new single-color tint list from the current config on every call, so it reflects
     * whatever the provider returns at that moment.
     */
    fun changePressedStateColors(pressed: Boolean) {
        val colorsConfiguration = colorsProvider.colorsConfiguration
        backgroundTintList = ColorStateList.valueOf(
            if (pressed) colorsConfiguration.playButtonPressedBackgroundColor
            else colorsConfiguration.playButtonBackgroundColor
        )
    }

    private fun initViews() {
        val elevation = 8.dpToPx()
        val background = context.getDrawable(R.drawable.priledex_play_button_background)
        LayoutInflater.from(context).inflate(R.layout.priledex_view_play_button, this)
        findRequiredView<Space>(R.id.defaultSizeSpace)
        val playIconVectorView = findRequiredView<PriledexVectorView>(R.id.playIconVectorView)
        PlayButtonBinding(2, playIconVectorView, this)
        setElevation(elevation)
        setBackground(background)
        // Sets the unpressed tint right away so the button has its normal color before any press
        // event arrives.
        changePressedStateColors(false)
        PressedStateListenerRegistrar.register(this, ::changePressedStateColors)
        playIconVectorView.setFillColorType(Solid(colorsProvider.colorsConfiguration.playButtonIconColor))
    }

    // Looks up a child view of the inflated layout and fails when the layout lacks it
    private fun <T : View> findRequiredView(id: Int): T =
        ViewFinder.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
