/*
 * Turns values pushed to a DashboardFragment into UI changes, with a fixed index choosing how each
 * value is handled. Some branches build snackbars and store them in the fragment's
 * dashboardSnackbar, messageSnackbar or eventSnackbar fields, and one shows a logout notice at
 * once. Another copies a Location into the view model's location tracker flow. Index 6 installs a
 * pager adapter built from a list of categories, and the fallback moves that pager to a given
 * page. The value must match the type its branch casts to.
 */
package app.navigation4

import android.location.Location
import androidx.compose.runtime.internal.composableLambdaInstance
import com.renneno.ecommerce.data.api.models.DashboardCategory
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import common.FragmentLambdas
import common.Snackbars
import content.SnackbarContent
import core.SnackbarMessage
import parcel.UserLocation
import kotlinx.coroutines.flow.update
import listeners.ClickListeners
import messages.DashboardMessage
import messaging.MessageSnackbars
import pager.PageChangeCallbacks
import pl.com.renneno.ecommerce.R
import snackbar.ComposeSnackbar

internal class DashboardObserver(
    private val fragment: DashboardFragment,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        with(fragment) {
            when (index) {
                0 -> {
                    val message = value as DashboardMessage?
                    // -2: the snackbar stays until it is dismissed
                    dashboardSnackbar = ComposeSnackbar.make(
                        requireView(),
                        -2,
                        composableLambdaInstance(957658006, true, SnackbarContent(25, message, this)),
                    )
                    // The callback keeps the same message, so the tracker can report that exact
                    // message when the snackbar appears.
                    dashboardSnackbar.addCallback(DashboardSnackbarCallback(this, message))
                }
                1 -> {
                    // A null SnackbarMessage throws NullPointerException here, and the same
                    // applies at index 2.
                    val message = value as SnackbarMessage?
                    dashboardSnackbar = MessageSnackbars.make(this, message!!)
                        .addCallback(SnackbarDismissCallback(this))
                }
                2 -> {
                    val message = value as SnackbarMessage?
                    messageSnackbar = MessageSnackbars.make(this, message!!)
                }
                3 -> {
                    val root = binding.root
                    val snackbar = Snackbars.make(R.string.dashboard_logged_out, 0, root, root)
                    snackbar.setAction(R.string.general_ok, ClickListeners(1))
                    snackbar.show()
                }
                4 -> {
                    eventSnackbar = ComposeSnackbar.make(
                        requireView(),
                        -2,
                        composableLambdaInstance(1235720405, true, FragmentLambdas(27, this)),
                    )
                }
                5 -> {
                    // A null Location still updates the flow, with a UserLocation whose latitude
                    // and longitude are both null.
                    val location = value as Location?
                    viewModel.locationTracker.location.update {
                        UserLocation(location?.latitude, location?.longitude)
                    }
                }
                6 -> {
                    @Suppress("UNCHECKED_CAST")
                    val categories = value as List<DashboardCategory>?
                    val adapter = DashboardPagerAdapter(this)
                    // The adapter gets only the category ids, in list order, and a null list
                    // throws NullPointerException.
                    adapter.categoryIds = categories!!.map { it.id }
                    val viewPager = binding.viewPager
                    viewPager.adapter = adapter
                    // Swiping is turned off, so the page changes only through setCurrentItem in
                    // the fallback branch.
                    viewPager.isUserInputEnabled = false
                    viewPager.isSaveEnabled = true
                    viewPager.registerOnPageChangeCallback(PageChangeCallbacks(2, this))
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val (position, smoothScroll) = value as Pair<Int, Boolean>
                    binding.viewPager.setCurrentItem(position, smoothScroll)
                }
            }
        }
    }
}
