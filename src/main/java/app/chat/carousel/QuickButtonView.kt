/*
 * A framed button with 12dp rounded corners whose border and fill colors come from
 * ColorsConfigProvider and switch between normal and pressed values. The constructor inflates the
 * text layout, installs a GradientDrawable background, colors it for the unpressed state and hands
 * changeColorsOnPressedStateChanged to PressedStateListenerRegistrar so later state changes
 * repaint the same drawable; buttonText reads and writes the inner TextView.
 */
package app.chat.carousel

import ai.priledex.ui.chat.ChatStoreProviderD as N
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import app.config.ColorsConfigProvider
import databinding.QuickButtonBinding
import app.util.DimensionUtils
import app.util.PressedStateListenerRegistrar

internal class QuickButtonView(context: Context) : FrameLayout(context, null, 0) {
    private val colorsProvider: ColorsConfigProvider by lazy(N)
    private lateinit var binding: QuickButtonBinding

    init {
        val inflater = LayoutInflater.from(this.context)
        binding = QuickButtonBinding.inflate(inflater, this)
        val drawable = GradientDrawable()
        drawable.cornerRadius = DimensionUtils.dpToPx(12).toFloat()
        background = drawable
        // The outline follows the rounded background, so shadows and clipping keep the 12dp
        // corners.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        changeColorsOnPressedStateChanged(false)
        PressedStateListenerRegistrar.register(this, ::changeColorsOnPressedStateChanged)
        binding.textView.setTextColor(colorsProvider.colorsConfiguration.textColor)
    }

    fun changeColorsOnPressedStateChanged(pressed: Boolean) {
        val strokeColor = if (pressed) {
            colorsProvider.colorsConfiguration.pressedBorderColor
        } else {
            colorsProvider.colorsConfiguration.borderColor
        }
        val fillColor = if (pressed) {
            colorsProvider.colorsConfiguration.pressedBackgroundColor
        } else {
            colorsProvider.colorsConfiguration.backgroundColor
        }
        (background as? GradientDrawable)?.apply {
            val strokeWidth = 1
            // A 1dp border, converted to pixels for setStroke.
            val strokeWidth1 = DimensionUtils.dpToPx(strokeWidth)
            setStroke(strokeWidth1, strokeColor)
            setColor(ColorStateList.valueOf(fillColor))
        }
        invalidate()
    }

    var buttonText: String
        get() {
            val text = binding.textView.text
            return text.toString()
        }
        set(value) {
            binding.textView.text = value
        }
}
