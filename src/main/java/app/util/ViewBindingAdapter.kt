/*
 * Extension setters for View: a diagonal two-colour gradient background, a window-insets listener,
 * visibility toggles, dp-based top and bottom margins, and the ConstraintLayout horizontal bias.
 */
package app.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.dpToPx
import filter.InsetsPaddingListener
import androidx.core.view.ViewCompat

fun View.setGradientBackground(
    primaryColor: Int?,
    secondaryColor: Int?
) {
    val startColor = primaryColor
    // The end colour falls back to the primary when the secondary is null or 0. A null colour
    // becomes white, so two nulls give a plain white rectangle.
    val endColor = secondaryColor?.takeIf { it != 0 } ?: primaryColor
    val drawableOrientation = GradientDrawable.Orientation.TL_BR
    val gd = GradientDrawable().apply {
        setColors(intArrayOf(startColor ?: Color.WHITE, endColor ?: Color.WHITE))
        orientation = drawableOrientation
        gradientType = GradientDrawable.LINEAR_GRADIENT
        shape = GradientDrawable.RECTANGLE
    }
    background = gd
}

fun View.applyInsetsListener() {
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        InsetsPaddingListener(this, 0)
    )
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * The flag is inverted: true hides the view but keeps its space, and false shows it.
 */
fun View.setInvisible(visible: Boolean) {
    visibility = if (visible) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

fun View.setTopMarginDp(marginDp: Int?) {
    // A null margin leaves the layout untouched. The params must be MarginLayoutParams, or the
    // cast throws ClassCastException. Reassigning layoutParams requests a new layout.
    marginDp?.let {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = context.dpToPx(it.toFloat()).toInt()
        layoutParams = params
    }
}

fun View.setBottomMarginDp(marginDp: Int?) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // Unlike the top margin, a null marginDp throws NullPointerException here.
    params.bottomMargin = context.dpToPx(marginDp!!.toFloat()).toInt()
    layoutParams = params
}

fun View.setHorizontalBias(logicalCenter: String?) {
    val lp = layoutParams as ConstraintLayout.LayoutParams
    // Null or unrecognised values give 0.5, the same as "center". The params must be
    // ConstraintLayout params.
    lp.horizontalBias = when (logicalCenter) {
        "left" -> 0f
        "right" -> 1f
        "center" -> 0.5f
        else -> 0.5f
    }
    layoutParams = lp
}
