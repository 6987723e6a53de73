/*
 * Measures a view with the width and height specs given at construction and returns its measured
 * height.
 */
package ai.priledex.providers

import android.view.View

internal class MeasureHeightFunction(val widthSpec: Int, val heightSpec: Int) :
    (View) -> Int {

    override fun invoke(view: View): Int {
        view.measure(widthSpec, heightSpec)
        // measuredHeight is only meaningful once measure has run, so the two steps must stay in
        // this order.
        return view.measuredHeight
    }
}
