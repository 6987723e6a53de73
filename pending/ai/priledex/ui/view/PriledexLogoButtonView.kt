/*
 * Draws a pill-shaped button from an inflated layout. Its inner linear layout gets a fresh
 * GradientDrawable, and that drawable's border and fill switch between pressed and default colors
 * from the colors configuration. Its corner radius is reset to half the view height on every size
 * change. The init block must inflate and bind before anything reads buttonBackground, because
 * that getter goes through binding and casts the background. Both vector views get their solid
 * fill colors once, at construction.
 */
package ai.priledex.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import app.config.ColorsConfigProvider
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.PriledexViewPriledexLogoButtonBinding
import app.chat.carousel.Solid
import app.util.DimensionUtils
import app.util.PressedStateListenerRegistrar

internal class PriledexLogoButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val colorsProvider by lazy { ColorsConfigProvider() }
    private val binding: PriledexViewPriledexLogoButtonBinding
    private val buttonBackground
        get() = binding.buttonLinearLayout.background as GradientDrawable

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.priledex_view_priledex_logo_button, this)
        binding = PriledexViewPriledexLogoButtonBinding.bind(this)

        // Replacing the inflated background with a new GradientDrawable is what makes the cast in
        // buttonBackground succeed. It also gives this view a drawable of its own to restyle.
        binding.buttonLinearLayout.background = GradientDrawable()
        // The outline follows the background drawable, so the rounded pill shape also shapes the
        // view's outline.
        binding.buttonLinearLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
        // The unpressed look is applied directly first, so the button is styled before the
        // registrar ever calls back.
        changeButtonBackgroundPressedState(false)
        PressedStateListenerRegistrar.register(this, ::changeButtonBackgroundPressedState)
        binding.priledexVectorView.setFillColorType(Solid(colorsProvider.getColorsConfiguration().priledexVectorFillColor))
        binding.weRunOnVectorView.setFillColorType(Solid(colorsProvider.getColorsConfiguration().weRunOnFillColor))
    }

    private fun changeButtonBackgroundPressedState(pressed: Boolean) {
        // mutate is called before restyling, so that constant state shared with other drawables is
        // not changed with this one.
        buttonBackground.mutate()
        if (pressed) {
            buttonBackground.setStroke(
                DimensionUtils.dpToPx(1),
                colorsProvider.getColorsConfiguration().pressedStrokeColor,
            )
        } else {
            // A zero width and a null color remove the pressed border entirely.
            buttonBackground.setStroke(0, null)
        }

        buttonBackground.color = ColorStateList.valueOf(
            if (pressed) {
                colorsProvider.getColorsConfiguration().pressedBackgroundColor
            } else {
                colorsProvider.getColorsConfiguration().defaultBackgroundColor
            },
        )
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buttonBackground.mutate()
        // Half the height gives fully round ends. For example, h = 48 gives a radius of 24, so
        // each end is a semicircle.
        buttonBackground.cornerRadius = h.toFloat() / 2
        invalidate()
    }

    companion object
}
