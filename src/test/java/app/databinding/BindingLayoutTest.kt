/*
 * Inflates app layouts in a Robolectric context themed with a Material Components theme and drives
 * binding classes by hand. PriceBinding binds the weather row, which WeatherViewHolder then
 * rebinds. ExpandableTextBinding binds the cookies agreement, and DataBindingUtil supplies a
 * MarqueeRowBinding. Each test sets variables, runs executePendingBindings and reads the resulting
 * views.
 */
package app.databinding

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener2.ClickHandler
import app.listener2.ClickListener
import app.ui.WeatherViewHolder
import app.ui.pagecontainer.WeatherWidgetItem
import com.renneno.ecommerce.data.api.models.CurrentForecast
import com.renneno.ecommerce.data.api.models.PageContainer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.com.renneno.ecommerce.R

@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {

    /**
     * The FrameLayout parent only supplies layout parameters. Because attachToRoot is false, the
     * row is returned unattached.
     */
    private fun inflate(layout: Int): View {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        return LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
    }

    @Test
    fun weatherBindingFindsItsViewsAndBindsTheValues() {
        val root = inflate(R.layout.item_page_container_weather)
        // PriceBinding is constructed directly on the inflated root. The test expects it to tag
        // that root with itself under R.id.dataBinding.
        val binding = PriceBinding(root)
        binding.labelText = "Today"
        binding.subtitleText = "Sunny"
        binding.priceText = SpannableString("21 °C")
        binding.executePendingBindings()

        assertSame(binding, root.getTag(R.id.dataBinding))
        assertEquals("Today", binding.labelView.text.toString())
        assertEquals("Sunny", binding.subtitleView.text.toString())
        assertEquals("21 °C", binding.priceView.text.toString())
        // The layout's binding tags are cleared once the views are bound.
        assertNull(binding.priceView.tag)
    }

    @Test
    fun weatherRowRecycledForAnItemWithoutForecastShowsNoOldTexts() {
        val holder = WeatherViewHolder(PriceBinding(inflate(R.layout.item_page_container_weather)))
        // The first bind, with a forecast, puts the forecast's first field into the price view, so
        // the rebind below has an old text to clear.
        holder.bind(WeatherWidgetItem(PageContainer(), "Anna", CurrentForecast("Sunny all day", null, "clear"), {}))
        assertEquals("Sunny all day", holder.binding.priceView.text.toString())

        // A null forecast must blank the label, subtitle and price rather than keep the previous
        // item's texts, as a recycled row would.
        holder.bind(WeatherWidgetItem(PageContainer(), "Anna", null, {}))
        assertEquals(listOf("", "", ""), with(holder.binding) { listOf(labelView, subtitleView, priceView).map { it.text.toString() } })
    }

    @Test
    fun readMoreClickReachesTheHandlerAndExpandingShowsEveryLine() {
        val root = inflate(R.layout.item_cookies_agreement)
        // Built the way the mapper builds it for item_cookies_agreement.
        val binding = ExpandableTextBinding(null, root, root.findViewWithTag("binding_4"), root as ConstraintLayout,
            root.findViewWithTag("binding_2"), root.findViewWithTag("binding_3"), root.findViewWithTag("binding_1"))
        // invalidateAll marks every expression dirty, so the first executePendingBindings binds
        // all of them.
        binding.invalidateAll()
        val clicks = mutableListOf<Int>()
        binding.setClickListener(ClickListener(ClickHandler { clicks.add(it) }, 1))
        binding.setDescription("Lets us measure how the app is used.")
        binding.setExpanded(false)
        binding.executePendingBindings()
        assertEquals("See more", binding.readMoreView.text.toString())
        assertEquals(1, binding.descriptionView.maxLines)

        binding.readMoreView.performClick()
        assertEquals(listOf(1), clicks)

        binding.setExpanded(true)
        binding.executePendingBindings()
        assertEquals("See less", binding.readMoreView.text.toString())
        assertEquals(Int.MAX_VALUE, binding.descriptionView.maxLines)
    }

    /** The slim mini banner's row, inflated through the mapper, binds its marquee text on the first pass. */
    @Test
    fun slimMiniBannerBindsItsMarqueeOnTheFirstPass() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Inflating through DataBindingUtil lets its mapper choose the binding class for this
        // layout.
        val binding = DataBindingUtil.inflate<MarqueeRowBinding>(
            LayoutInflater.from(context), R.layout.subitem_page_container_mini_banner_slim, FrameLayout(context), false)
        binding.executePendingBindings()
        // No pending bindings after one pass means the marquee text was bound in that pass. With
        // no variables set, that text is empty.
        assertFalse(binding.hasPendingBindings())
        assertEquals("", binding.tagView.text.toString())
    }
}
