/*
 * Inflates single layouts under Robolectric, wraps each root view in its generated binding class
 * and checks what the binding setters do to the views. Every test keeps the same order: set
 * variables, run executePendingBindings, then read view state. Setters alone only schedule the
 * update, so reading views before executing would see the old state. The cases cover a top bar, an
 * empty taxonomy row, a spacer row, a colour swatch and a size row.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductColor
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.ProductVariantAttribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.com.renneno.ecommerce.R

@RunWith(RobolectricTestRunner::class)
class BindingSettersTest {

    /**
     * Inflates against a MaterialComponents light theme wrapped around the application. The
     * FrameLayout parent only supplies layout params, because attachToRoot is false and the
     * layout's own root is returned.
     */
    private fun inflate(layout: Int): View {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        return LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
    }

    @Test
    fun topbarShowsTitleAndOffersTheBackButtonOnlyWithAListener() {
        val binding = ProductActionBinding(inflate(R.layout.general_topbar))
        binding.setTitle("Cart")
        binding.executePendingBindings()
        assertEquals("Cart", binding.titleView.text.toString())
        // With only a title set and no click listener, the action button stays GONE while the
        // divider shows.
        assertEquals(View.GONE, binding.actionButton.visibility)
        assertEquals(View.VISIBLE, binding.dividerView.visibility)

        var backs = 0
        binding.setClickListener { backs++ }
        binding.setHighlighted(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.actionButton.visibility)
        assertNotNull(binding.actionButton.drawable)
        // performClick runs the bound listener, so one click moves the counter from 0 to 1.
        binding.actionButton.performClick()
        assertEquals(1, backs)
        // A highlighted bar drops its divider.
        assertEquals(View.GONE, binding.dividerView.visibility)
    }

    @Test
    fun emptyTaxonomyRowShowsItsHintOnlyWhenItHasOne() {
        val binding = TaxonomyEmptyItemBinding(inflate(R.layout.item_taxonomy_empty))
        binding.setValue(R.string.general_topbar_navigation)
        binding.executePendingBindings()
        assertEquals("Back", binding.label.text.toString())
        // No previous value has been set yet, so the hint view stays GONE.
        assertEquals(View.GONE, binding.mboundView2.visibility)

        binding.setPreviousValue(R.string.showroom_search_show_products)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.mboundView2.visibility)
        assertEquals("Show products", binding.mboundView2.text.toString())
    }

    @Test
    fun spacerRowTakesItsCountAsHeightInDp() {
        val binding = CountBinding(inflate(R.layout.item_taxonomy_spacer))
        binding.setCount(76)
        binding.executePendingBindings()
        val density = binding.root.resources.displayMetrics.density
        // The count becomes a height in dp rounded to pixels. At Robolectric's default density of
        // 1.0, 76 gives 76 px; at 2.0 it would give 152.
        assertEquals(Math.round(76 * density), binding.root.minimumHeight)
    }

    @Test
    fun colourSwatchBordersOnlyWhiteAndBindsAColourWithoutSwatch() {
        val binding = ColorSwatchBinding(inflate(R.layout.item_product_color))
        binding.productColor = ProductColor("Navy", 2, null)
        binding.executePendingBindings()
        assertEquals("Navy", binding.color.contentDescription)
        assertEquals(View.GONE, binding.border.visibility)

        binding.productColor = ProductColor("White", 1, -1)
        // invalidateAll marks every expression dirty, so the next executePendingBindings
        // re-evaluates them with the new colour.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.border.visibility)
    }

    @Test
    fun sizeRowMarksAMissingProductAndShowsAlmostSoldOutOnlyWithAProduct() {
        val binding = ProductVariantItemBinding(inflate(R.layout.item_size_chooser))
        val sizeM = listOf(ProductVariantAttribute("M", "size", 3))
        // This variant's product is null. The value text still shows the attribute's name, while
        // the icon marks the missing product.
        binding.variant = ProductVariant(null, sizeM, true)
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals("M", binding.valueText.text.toString())
        assertEquals(View.VISIBLE, binding.icon.visibility)
        assertEquals(View.GONE, binding.labelText.visibility)

        binding.variant = ProductVariant(Product(), sizeM, true)
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.icon.visibility)
        assertEquals(View.VISIBLE, binding.labelText.visibility)
    }
}
