/*
 * Handles two callbacks for a product listing fragment, chosen by the private mode that each
 * constructor sets. Mode 0 applies a sort result Bundle to the view model's toolbar state and may
 * request a reload. Mode 1 renders the fragment's composed content.
 */
package app.wrappers

import android.os.Bundle
import app.util.BundleParcels
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment
import compose.ComposeContext
import compose.ComposerUtils

class ProductListingResultHandler private constructor(
    private val mode: Int,
    private val fragment: ProductListingFragment,
) : Function2<Any?, Any?, Unit> {

    /**
     * Mode 0 expects a Bundle as p2 and ignores p1.
     */
    constructor(fragment: ProductListingFragment) : this(0, fragment)

    // The int only selects the content-rendering mode; its value is ignored
    constructor(fragment: ProductListingFragment, marker: Int) : this(1, fragment)

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val bundle = p2 as Bundle
                val viewModel = fragment.viewModel.value

                val sortOption: SortOption? = BundleParcels.readParcelable(
                    bundle,
                    "sort_result_value",
                    SortOption::class.java
                )
                // Atomically swap in the new sort option, keeping the state it replaced
                val toolbarState = viewModel.toolbarState
                var previous = toolbarState.value
                // Retries when another writer changed the state between the read and the swap, so
                // previous ends up as the exact state that was replaced.
                while (!toolbarState.compareAndSet(previous, previous.copy(selectedSort = sortOption))) {
                    previous = toolbarState.value
                }
                // Reloads only on a change, so choosing the option already selected, or null
                // twice, sends nothing.
                if (previous.selectedSort != sortOption) {
                    viewModel.loadingEvents.setValue(Unit)
                }
            }
            else -> {
                // Mode 1 expects a ComposeContext as p1 and ignores p2.
                val composer = p1 as ComposeContext
                fragment.composeContent(ComposerUtils.updateFlags(1), composer)
            }
        }
    }
}
