/*
 * Inflates data-bound layouts through DataBindingUtil in the app theme and checks the values the
 * bindings push into views. For the page container buttons these are text, alignment, colours,
 * background and top margin; for a returned-item row they are its numbering and optional label.
 * Each check sets variables, runs executePendingBindings and only then reads the views.
 */
package app.databinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.data.api.models.PageContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.com.renneno.ecommerce.R

@RunWith(RobolectricTestRunner::class)
class BoundValuesTest {
    /**
     * Shared by every inflation and by the density and colour lookups in the assertions.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)

    @Test
    fun labelButtonShowsItsContainersTextColoursAndAlignment() {
        val binding = inflate<PageButtonBinding>(R.layout.item_page_container_label_button)
        binding.setPageContainer(PageContainer(buttonText = "New in", alignment = "right",
            textColor = Color.RED, backgroundColor = Color.BLUE))
        binding.setVisible(false)
        binding.executePendingBindings()
        assertEquals("New in", binding.button.text.toString())
        // The container's "right" alignment maps to TEXT_ALIGNMENT_TEXT_END.
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, binding.button.textAlignment)
        assertEquals(Color.RED, binding.button.currentTextColor)
        assertEquals(Color.BLUE, (binding.container.background as ColorDrawable).color)
        // A hidden neighbour leaves the wider 24 dp gap above the button.
        val density = context.resources.displayMetrics.density
        // (24 * density).toInt() truncates toward zero, so at density 1.0 the expected margin is
        // 24 px.
        assertEquals((24 * density).toInt(), (binding.button.layoutParams as ViewGroup.MarginLayoutParams).topMargin)

        // Without colours the text falls back to black on a transparent strip.
        binding.setPageContainer(PageContainer(buttonText = "New in"))
        binding.executePendingBindings()
        assertEquals(context.getColor(R.color.main_black), binding.button.currentTextColor)
        // With no alignment in the container, the text falls back to centred.
        assertEquals(View.TEXT_ALIGNMENT_CENTER, binding.button.textAlignment)
    }

    @Test
    fun outlinedButtonTakesItsContainerAndCheckedFlagAfterTheFirstBind() {
        val binding = inflate<PageContainerButtonBinding>(R.layout.item_page_container_outlined_button)
        // This pass runs before any variable is set, so the later values must replace an already
        // bound state.
        binding.executePendingBindings()
        // setVariable takes generated variable ids and returns true only when this binding
        // declares that id. A false would mean the value was ignored.
        assertTrue(binding.setVariable(9, PageContainer(title = "See all")))
        assertTrue(binding.setVariable(27, false))
        binding.executePendingBindings()
        assertEquals("See all", binding.button.text.toString())
        val density = context.resources.displayMetrics.density
        assertEquals((24 * density).toInt(), (binding.button.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }

    @Test
    fun returnedItemRowNumbersItsLineAndShowsALabelOnlyWhenGiven() {
        val binding = inflate<LabelAmountBinding>(R.layout.item_returns_success_item)
        binding.setIndex(2)
        binding.setAmount(3)
        binding.executePendingBindings()
        // The index is rendered with a trailing dot and space, so 2 becomes "2. ".
        assertEquals("2. ", binding.mboundView1.text.toString())
        assertEquals("3", binding.mboundView2.text.toString())
        // With no label set the label view is GONE; setting one later shows it with that text.
        assertEquals(View.GONE, binding.mboundView3.visibility)
        binding.setLabel("Jacket")
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.mboundView3.visibility)
        assertEquals("Jacket", binding.mboundView3.text.toString())
    }
}
