/*
 * Checks that app resources resolve under Robolectric: one string reached through an enum's
 * titleRes, and one layout inflated into a FrameLayout.
 */
package pl.com.renneno.ecommerce

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun resolvesCarouselTitleString() {
        assertEquals("Chosen for you", context.getString(QuarticonFrameType.RECOMMENDATION.titleRes))
    }

    @Test
    fun inflatesImageWithLoadingLayout() {
        val parent = FrameLayout(context)
        // With attachToRoot true the inflated view is added to parent, so the lookup on parent
        // below finds its child.
        LayoutInflater.from(context).inflate(R.layout.priledex_view_image_with_loading, parent, true)

        assertNotNull(parent.findViewById<ProgressBar>(R.id.imageLoadingView))
    }
}
