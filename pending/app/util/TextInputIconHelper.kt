/*
 * Tints a text field's icon button using the combined drawable state of the layout and the button,
 * maps integer codes to image scale types, sets the icon's focus, click and accessibility flags
 * from its listeners, and checks the device's manufacturer, brand and model. applyIconTint does
 * the full tint, including the tint mode, while refreshIconDrawableState only re-resolves a
 * stateful tint colour. Both tint helpers build the same state array and resolve one fixed colour
 * from it.
 */
package app.util

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

fun applyIconTint(
    view: TextInputLayout,
    icon: CheckableImageButton,
    iconTint: ColorStateList?,
    mode: PorterDuff.Mode?
) {
    // With no drawable there is nothing to tint. mutate gives this drawable its own state, so
    // tinting it does not change other users of the same drawable.
    val originalDrawable = icon.drawable ?: return
    val unboundDrawable: Drawable = originalDrawable.mutate()

    if (iconTint != null && iconTint.isStateful) {
        val localState = view.drawableState
        val iconState = icon.drawableState

        // The layout's states come first and the button's states are appended after them. For
        // example, 2 layout states plus 1 button state give an array of 3, and a stateful tint can
        // then match states from either view.
        val finalState = localState.copyOf(localState.size + iconState.size)
        System.arraycopy(iconState, 0, finalState, localState.size, iconState.size)

        // Falls back to defaultColor when no entry matches. The drawable gets a single-colour
        // list, so it keeps this colour until one of these helpers runs again.
        val selectedTextColor = iconTint.getColorForState(
            finalState,
            iconTint.defaultColor
        )

        unboundDrawable.setTintList(ColorStateList.valueOf(selectedTextColor))
    } else {
        unboundDrawable.setTintList(iconTint)
    }
    if (mode != null) {
        unboundDrawable.setTintMode(mode)
    }
    // setImageDrawable is called only when mutate returned a different instance than the one
    // already shown.
    if (icon.drawable != unboundDrawable) {
        icon.setImageDrawable(unboundDrawable)
    }
}

/**
 * Code 4, and any value not listed, falls back to CENTER.
 */
fun Int.toScaleType(): ImageView.ScaleType = when (this) {
    0 -> ImageView.ScaleType.FIT_XY
    1 -> ImageView.ScaleType.FIT_START
    2 -> ImageView.ScaleType.FIT_CENTER
    3 -> ImageView.ScaleType.FIT_END
    5 -> ImageView.ScaleType.CENTER_CROP
    6 -> ImageView.ScaleType.CENTER_INSIDE
    else -> ImageView.ScaleType.CENTER
}

fun refreshIconDrawableState(
    view: TextInputLayout,
    icon: CheckableImageButton,
    tint: ColorStateList?
) {
    val drawable = icon.drawable
    // Unlike applyIconTint, this does nothing for a null drawable or a non-stateful tint, leaves
    // the tint mode alone and always calls setImageDrawable in the stateful case.
    if (icon.drawable != null && tint != null && tint.isStateful) {
        val localState = view.drawableState
        val iconState = icon.drawableState

        val finalState = localState.copyOf(localState.size + iconState.size)
        System.arraycopy(iconState, 0, finalState, localState.size, iconState.size)

        val color = tint.getColorForState(finalState, tint.defaultColor)
        val mutated = drawable.mutate()
        mutated.setTintList(ColorStateList.valueOf(color))
        icon.setImageDrawable(mutated)
    }
}

fun excludeTextInputLayoutIconFromVoice(
    view: CheckableImageButton,
    longClickListener: View.OnLongClickListener?
) {
    // Focusable if either kind of listener exists. Clickable and pressable follow only the
    // button's click listeners, and long-clickable follows only the passed listener, which is not
    // attached here.
    val hasOnClickListeners = view.hasOnClickListeners()
    val hasLongClickListener = longClickListener != null
    val focusable = hasOnClickListeners || hasLongClickListener
    view.isFocusable = focusable
    view.isClickable = hasOnClickListeners
    view.setPressable(hasOnClickListeners)
    view.isLongClickable = hasLongClickListener
    // Icons without any click handling are hidden from accessibility services
    view.importantForAccessibility = if (focusable) {
        View.IMPORTANT_FOR_ACCESSIBILITY_YES
    } else {
        View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}

/**
 * Locale.ROOT keeps the upper-casing of the model the same whatever the device language is.
 */
val isGoogleQuirkDevice: Boolean
    get() = (Build.MANUFACTURER.equals(
        "Google", ignoreCase = true
    ) || Build.BRAND.equals("Google", ignoreCase = true)) && Build.MODEL.uppercase(Locale.ROOT) in
            ExtraSupportedSurfaceCombinationsQuirk.c

val isSamsungQuirkDevice: Boolean
    get() {
        // Returns false early unless the manufacturer or the brand equals "Samsung", ignoring
        // case.
        if (!(Build.MANUFACTURER.equals(
                "Samsung", ignoreCase = true
            ) || Build.BRAND.equals("Samsung", ignoreCase = true))
        ) {
            return false
        }
        val model = Build.MODEL.uppercase(java.util.Locale.ROOT)
        // Entries are model prefixes
        return ExtraSupportedSurfaceCombinationsQuirk.d.any { model.startsWith(it) }
    }
