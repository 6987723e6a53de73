/*
 * Extends the Material TextInputLayout so the error text lines up with the field. When error
 * display is turned on, it removes the horizontal padding of the error text's grandparent and adds
 * a top margin to the error text. A null or blank error hides the error TextView after the base
 * class has run.
 */
package com.renneno.ecommerce.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateMarginsRelative
import androidx.core.view.updatePaddingRelative
import com.renneno.ecommerce.R
import com.google.android.material.textfield.TextInputLayout
import app.util2.dpToPx

class ErrorAlignedTextInputLayout(
    context: Context,
    attrs: AttributeSet?
) : TextInputLayout(context, attrs) {

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        if (errorText.isNullOrBlank()) {
            findViewById<TextView>(R.id.textinput_error)?.isVisible = false
        }
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)

        if (enabled) {
            // The !! throws if no view with this id is found when error display is enabled. The
            // grandparent must be a LinearLayout for the cast to succeed.
            val errorTextView =
                findViewById<TextView>(R.id.textinput_error)!!
            (errorTextView.parent.parent as LinearLayout).apply {
                // remove horizontal padding
                updatePaddingRelative(start = 0, end = 0)
            }
            (errorTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // set minimum height
                minimumHeight = context.dpToPx(16f).toInt()

                // add top margin
                updateMarginsRelative(top = context.dpToPx(8f).toInt())

                // Reassigning the params makes the view request a layout, so the top margin
                // applies.
                errorTextView.layoutParams = this
            }
        }
    }
}
