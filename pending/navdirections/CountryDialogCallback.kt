/*
 * Adapts a CountryFragment to a two-argument callback. The constructor used fixes the kind, and
 * each invoke either notifies the fragment's view model or calls handleNavigation.
 */
package navdirections

import com.renneno.ecommerce.ui.modules.account.settings.country.CountryFragment
import kotlin.jvm.functions.Function2
import r5.Composer
import r5.updateChangedFlags

// Kind 0 reacts to a fragment result, kind 1 re-runs the fragment's composable content.
class CountryDialogCallback : Function2<Any?, Any?, Unit> {
    private val kind: Int
    private val fragment: CountryFragment

    constructor(fragment: CountryFragment) {
        kind = 0
        this.fragment = fragment
    }

    /**
     * The marker value is never read; passing any Int just selects kind 1.
     */
    constructor(fragment: CountryFragment, @Suppress("UNUSED_PARAMETER") marker: Int) {
        kind = 1
        this.fragment = fragment
    }

    /**
     * For kind 1 the first argument must be a Composer or the cast throws; the second argument is
     * not read by either kind.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> fragment.viewModel.onResultReceived()
            else -> fragment.handleNavigation(updateChangedFlags(1), first as Composer)
        }
    }
}
