/*
 * Extends the Material TextInputLayout to change how its error line is placed. At construction it
 * sets the end margin of the view with id textinput_start_view. When error display is turned on,
 * it removes the horizontal padding of the error text's grandparent and adds a top margin to the
 * error text. A null or blank error hides the error TextView after the base class has handled it.
 */
package com.renneno.ecommerce.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateMarginsRelative
import androidx.core.view.updatePaddingRelative
import com.renneno.ecommerce.R
import com.google.android.material.textfield.TextInputLayout
import utils.DisplayUtils

class NewErrorAlignedTextInputLayout(
    context: Context,
    attrs: AttributeSet?
) : TextInputLayout(context, attrs) {
    init{
        findViewById<View>(R.id.textinput_start_view).apply view@{
           (this.layoutParams as ViewGroup.MarginLayoutParams).apply {

               // The end margin is the DisplayUtils.dpToPx result for 16f, cut to an Int.
               updateMarginsRelative(end = DisplayUtils.dpToPx(context, 16f).toInt())

               // Assigning the edited params back makes the view request a layout, so the new
               // margin takes effect.
               this@view.layoutParams = this
           }
       }
    }
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        if (errorText.isNullOrBlank()) {
            // This runs after super, so the base class has already applied the text. The safe call
            // skips hiding when no view with this id is found.
            findViewById<TextView>(R.id.textinput_error)?.isVisible = false
        }
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)

        if (enabled) {
            // The cast below needs the error view's grandparent to be a LinearLayout, or a
            // ClassCastException is thrown.
            val errorTextView =
                findViewById<TextView>(R.id.textinput_error)
            (errorTextView.parent.parent as LinearLayout).apply {
                // remove horizontal padding
                updatePaddingRelative(start = 0, end = 0)
            }
            (errorTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // set minimum height
                minimumHeight = DisplayUtils.dpToPx(context, 16f).toInt()

                // add top margin
                updateMarginsRelative(top = DisplayUtils.dpToPx(context, 2f).toInt())

                errorTextView.layoutParams = this
            }
        }
    }
}
