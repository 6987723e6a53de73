/*
 * Runs one fixed dashboard action per instance, chosen by the index given at construction, in the
 * scope of a DashboardFragment and with two untyped arguments. Indices 0 and 1 show snackbars
 * whose action button routes back through DashboardSnackbarAction. Indices 2 and 3 act as
 * composable bodies that take a Composer and an Int of change flags. Index 4 and the fallback
 * forward a String key and a Bundle as a fragment result, and index 5 asks the view model to
 * refresh. The arguments must have the types that the chosen branch casts them to, or invoke
 * throws ClassCastException.
 */
package app.navigation4

import android.os.Bundle
import com.renneno.ecommerce.ui.modules.dashboard.DashboardContent
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.dashboard.DashboardToolbarContent
import common.Snackbars
import composition.Composer
import lambdas.ComposableLambdas
import livedata.LiveDataStates
import pl.com.renneno.ecommerce.R
import theme.ThemeWrapper

internal class DashboardEventHandler3(
    private val fragment: DashboardFragment,
    private val index: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        with(fragment) {
            when (index) {
                0 -> {
                    val root = binding.root
                    val snackbar = Snackbars.make(R.string.visited_showroom_snackbar_title, 0, root, root)
                    // The action gets a DashboardSnackbarAction with index 1, while the snackbar
                    // at index 1 below gets index 0, so each snackbar's button is wired to a
                    // different action.
                    snackbar.setAction(R.string.visited_showroom_snackbar_action, DashboardSnackbarAction(this, 1))
                    snackbar.show()
                }
                1 -> {
                    // requireView throws IllegalStateException when the fragment has no view, so
                    // index 1 works only while the view exists.
                    val view = requireView()
                    val snackbar = Snackbars.make(R.string.agreement_push_snackbar, 0, view, view)
                    snackbar.setAction(R.string.fav_showroom_nearby_snackbar_action, DashboardSnackbarAction(this, 0))
                    snackbar.show()
                }
                2 -> {
                    val composer = first as Composer
                    val changed = second as Int
                    // The low two bits of changed decide whether the body runs. For example,
                    // changed = 2 gives (2 and 1) = 0 and a false second argument, while changed =
                    // 3 gives 1 and true; when it must not run, the group is skipped below.
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        // Both states start from the defaults false and 0 and are passed to
                        // DashboardToolbarContent, so the toolbar reads the current badge
                        // visibility and count.
                        val visibleState = LiveDataStates.observe(viewModel.badgeVisible, false, composer, 48)
                        val countState = LiveDataStates.observe(viewModel.badgeCount, 0, composer, 48)
                        ThemeWrapper.wrap(
                            ComposableLambdas.remember(
                                -912145599,
                                DashboardToolbarContent(this, countState, visibleState),
                                composer,
                            ),
                            composer,
                            6,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                3 -> {
                    val composer = first as Composer
                    val changed = second as Int
                    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                        ThemeWrapper.wrap(
                            ComposableLambdas.remember(-665012694, DashboardContent(this, 2), composer),
                            composer,
                            6,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                // first must be the String result key and second the Bundle, or the casts throw.
                4 -> parentFragmentManager.setFragmentResult(first as String, second as Bundle)
                5 -> viewModel.refresh()
                else -> parentFragmentManager.setFragmentResult(first as String, second as Bundle)
            }
        }
    }
}
