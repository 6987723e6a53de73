// Stand-in for the ski jumping game's engine: the web game that the game screen's web view opens (the shop's /skijump
// page), which doesn't run under Robolectric. It plays one jump from the player's two taps, given as seconds off the
// ideal moment (take-off at the ramp's edge, landing; negative early, positive late), and hands the jump's result to
// the page's chrome client as the page's console message, in JSON, as the game reports it.
package stubs.backend

import android.webkit.ConsoleMessage
import android.webkit.WebView
import kotlin.math.abs
import kotlin.math.roundToInt
import org.robolectric.Shadows.shadowOf

object SkiJumpEngine {
    /** The hill's construction point (m): a jump there scores 60 points; each metre more or less, 2 points. */
    private const val K_POINT = 120.0

    fun jump(webView: WebView, takeoff: Double, landing: Double) {
        val distance = ((K_POINT + 10 - 100 * abs(takeoff)).coerceAtLeast(50.0) * 2).roundToInt() / 2.0
        val distScore = 60 + (distance - K_POINT) * 2
        // three judges, 20 points at most each: the later or earlier the landing, the lower
        val judges = listOf(0.0, 0.5, 1.0).map { (20 - 20 * abs(landing) - it).coerceIn(10.0, 20.0).halves() }
        val total = distScore + judges.sum()
        val result = mapOf("distance" to distance, "distScore" to distScore, "styleScore" to judges.sum(), "total" to total,
            "judgeScores" to mapOf("score1" to judges[0], "score2" to judges[1], "score3" to judges[2]),
            "timing" to mapOf("takeoff" to timing(takeoff), "landing" to timing(landing)))
        shadowOf(webView).webChromeClient.onConsoleMessage(ConsoleMessage(toJson(result), webView.url, 1, ConsoleMessage.MessageLevel.LOG))
    }

    private fun timing(seconds: Double) =
        mapOf("result" to if (abs(seconds) <= 0.05) "perfect" else if (seconds < 0) "early" else "late", "seconds" to seconds)

    private fun Double.halves() = (this * 2).roundToInt() / 2.0
}
