package app.bottomnav

import ademar.bnindicator.indicator.BottomNavigationViewIndicator

/**
 * Runs one of two indicator updates chosen by kind, so a single Runnable class can be posted for
 * either.
 */
class IndicatorRunnable(
    val indicator: BottomNavigationViewIndicator,
    val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 updates the indicator directly; any other kind goes through its static helper.
        when (kind) {
            0 -> indicator.b(indicator.A0, false)
            else -> BottomNavigationViewIndicator.a(indicator)
        }
    }
}
