/*
 * Feeds synthetic touch events to LinkTouchListener over laid-out TextViews and records the URLs
 * its callback receives.
 */
package app.ui.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkTouchListenerTest {

    /**
     * Measured and laid out at 400 by 100 so the view has a text layout before any touch.
     */
    private fun laidOut(text: SpannableString) = TextView(RuntimeEnvironment.getApplication()).apply {
        this.text = text
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 100)
    }

    /**
     * Every event lands at (1, 1), on the first character, which the span in the forecast covers.
     */
    private fun touch(action: Int) = MotionEvent.obtain(0, 0, action, 1f, 1f, 0)

    @Test
    fun aLinkOpensOnReleaseOnlyAndPlainTextIsLeftToTheView() {
        val forecast = SpannableString("Rain tomorrow").apply {
            setSpan(URLSpan("https://weather.example/pl"), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val opened = mutableListOf<String>()
        val view = laidOut(forecast)
        val listener = LinkTouchListener(forecast) { opened += it }

        // A press on the link is consumed but opens nothing yet.
        assertTrue(listener.onTouch(view, touch(MotionEvent.ACTION_DOWN)))
        assertEquals(emptyList<String>(), opened)
        assertTrue(listener.onTouch(view, touch(MotionEvent.ACTION_UP)))
        assertEquals(listOf("https://weather.example/pl"), opened)

        val plain = SpannableString("Sunny")
        // Without a span the listener returns false, leaving the touch to the view, and the
        // earlier URL stays the only one opened.
        assertFalse(LinkTouchListener(plain) { opened += it }.onTouch(laidOut(plain), touch(MotionEvent.ACTION_UP)))
        assertEquals(1, opened.size)
    }
}
