/*
 * Lets link taps in a TextView reach the listener, while every other touch keeps the default
 * link-movement handling.
 */
package util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/** Link movement (written from the technology sheet's use) that hands a tapped link's URL to [listener] instead of opening it. */
class LinkMovementHelper(private val listener: Listener) : LinkMovementMethod() {

    fun interface Listener {
        fun onLinkClick(link: String)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only the finger-up is intercepted; down and move events get the default handling.
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        // Before the text is laid out there is no position to test, so the tap goes unhandled.
        val layout = widget.layout ?: return false
        // Touch coordinates are turned into text coordinates by removing the padding and adding
        // the scroll.
        val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
        val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
        // A tap that lands on no URL span falls back to the default behaviour.
        val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        listener.onLinkClick(link.url)
        // Returning true without calling the parent consumes the tap, so the span's own click
        // never opens the URL.
        return true
    }
}
