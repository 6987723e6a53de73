package helpers

import androidx.fragment.app.Fragment
import app.util.screenNameOf
import com.renneno.ecommerce.util.AnalyticsScreenName

/** The older analytics helper's screen names (declared nowhere; written from its call). */
object ProductPriceHelper {
    /** The screen name of [fragment] (the build's names of screens), UNKNOWN where it has none. */
    fun getAnalyticsScreenName(fragment: Fragment): AnalyticsScreenName =
        AnalyticsScreenName.values().firstOrNull { it.name == fragment.screenNameOf()?.name } ?: AnalyticsScreenName.UNKNOWN
}
