package app.ui

import android.widget.TextView
import ui.background.BackgroundParams

/** Fills the highlight behind a text view's lines with [fillColor]. */
class GradientInit(private val fillColor: Int, textView: TextView) : (BackgroundParams) -> Unit {
    override fun invoke(params: BackgroundParams) {
        params.backgroundColor = fillColor
    }
}
