/*
 * Makes URLSpan links in a TextView's text react to touch. On press it selects the touched link's
 * text; on release it passes the link's url to onClick and performs a click. Links are searched
 * and selected in the spannable given at construction, so it must be the text the view shows.
 */
package app.ui.util

import android.text.Selection
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class LinkTouchListener(
    val spannable: SpannableString,
    val onClick: (String) -> Unit
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val action = event.action
        if (view is TextView && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts the touch into layout coordinates by removing padding and adding scroll: x
            // of 120 with 20 padding and scrollX of 0 gives 100.
            x -= view.totalPaddingLeft
            y -= view.totalPaddingTop

            x += view.scrollX
            y += view.scrollY

            val layout = view.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = spannable.getSpans(off, off, URLSpan::class.java)
            // With no link at that offset, the selection is cleared and false is returned, leaving
            // the event to the view's other handling.
            return if (link.isEmpty()) {
                Selection.removeSelection(spannable)
                false
            } else {
                if (action == MotionEvent.ACTION_UP) {
                    // When several spans cover the offset, only the first one found is used.
                    val url = link[0].url
                    onClick.invoke(url)
                    view.performClick()
                } else {
                    Selection.setSelection(
                        spannable,
                        spannable.getSpanStart(link[0]),
                        spannable.getSpanEnd(link[0])
                    )
                }
                // Returning true consumes both the press and the release over a link.
                true
            }
        }
        // Moves, cancels and touches on views that are not TextViews are not consumed.
        return false
    }
}
