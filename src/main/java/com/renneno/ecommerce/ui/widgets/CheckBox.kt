/*
 * A MaterialCheckBox that shows a restored state without animating to it.
 */
package com.renneno.ecommerce.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet

import com.google.android.material.checkbox.MaterialCheckBox

class CheckBox(
    context: Context,
    attrs: AttributeSet?
) : MaterialCheckBox(context, attrs) {

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Jumping must follow super, which is what puts the restored state in place.
        super.onRestoreInstanceState(state)
        // Show the restored state without animating the drawables
        jumpDrawablesToCurrentState()
    }
}
