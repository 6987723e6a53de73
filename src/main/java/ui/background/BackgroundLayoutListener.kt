/*
 * Applies the line highlight to the text view once, on the first layout change, then stops
 * listening.
 */
package ui.background

import android.view.View
import android.widget.TextView
import app.ui5.applyLineHighlight

internal class BackgroundLayoutListener(
    private val textView: TextView,
    private val params: BackgroundParams,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistered before applying, so later layout changes do not run the highlight again.
        view.removeOnLayoutChangeListener(this)
        textView.applyLineHighlight(params)
    }
}
