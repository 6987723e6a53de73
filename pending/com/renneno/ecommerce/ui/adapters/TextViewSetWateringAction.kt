/*
 * Fills a builder from a TextView, using the captured corner radius and the view's left and top
 * padding as they are when invoked.
 */
package com.renneno.ecommerce.ui.adapters

import android.widget.TextView
import k5.a_2

class TextViewSetWateringAction(private val textView: TextView, private val cornerRadius: Int) : Function1<a_2, Unit> {
    override fun invoke(builder: a_2) {
        with(builder) {
            d = cornerRadius
            a_4 = textView.paddingLeft
            b = textView.paddingTop
            // e is set to zero regardless of the TextView.
            e = 0.0f
        }
    }
}
