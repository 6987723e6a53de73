package app.util

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.ui.modules.errors.nointernet.NoInternetFragment
import com.renneno.ecommerce.ui.modules.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenNameTest {

    /** The screens in the build report under their analytics names (BaseFragment logs them on resume and pause). */
    @Test
    fun theErrorAndStartScreensHaveTheirAnalyticsNames() {
        assertEquals("error_view", NoInternetFragment().screenNameOf()?.analyticsName)
        assertEquals(AnalyticsScreenName.SPLASH, SplashFragment().screenNameOf())
    }
}
