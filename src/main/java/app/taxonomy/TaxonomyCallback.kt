/*
 * Routes one callback type to five fragment actions chosen by kind, with p1 carrying that action's
 * argument. Kind 0 handles back presses, 1 sets the subscription's enabled state, 2 hides the
 * keyboard and rewinds the list when given false, 3 installs a category pager over the given list,
 * and any other kind jumps that pager to the given page.
 */
package app.taxonomy

import app.navigation4.CategoryPagerAdapter
import com.renneno.ecommerce.data.api.models.ProductCategory as BannerModeSelectorData
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import app.util2.hideKeyboard
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyFragment
import kotlin.jvm.functions.Function1
import pl.com.renneno.ecommerce.R

class TaxonomyCallback(val fragment: TaxonomyFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Back press: leave search mode first, otherwise pop the screen
            0 -> run {
                val viewModel = fragment.viewModel
                var state = viewModel.searchState
                if (state.isSearchMode) {
                    viewModel.updateState(state.copy(isSearchMode = false))
                    viewModel.clearSearch()
                } else {
                    viewModel.postCommand(NavigateAction(R.id.action_pop))
                }
                Unit
            }
            1 -> run {
                // p1 must be a Boolean here, or the cast throws ClassCastException.
                fragment.subscription.isEnabled = p1 as Boolean
                Unit
            }
            2 -> run {
                if (!(p1 as Boolean)) {
                    fragment.requireActivity().hideKeyboard()
                    fragment.binding.itemsList.scrollToPosition(0)
                }
                Unit
            }
            3 -> run {
                @Suppress("UNCHECKED_CAST")
                val adapter = CategoryPagerAdapter(1, fragment).apply { items = p1 as List<BannerModeSelectorData> }
                val pager = fragment.binding.viewPager
                pager.adapter = adapter
                // Swipes are off, so the pager only moves through the else branch's setCurrentItem
                // calls.
                pager.isUserInputEnabled = false
                Unit
            }

            else -> run {
                val pager = fragment.binding.viewPager
                // Passing false makes the pager jump without a scroll animation.
                pager.setCurrentItem(p1 as Int, false)
                Unit
            }
        }
}
