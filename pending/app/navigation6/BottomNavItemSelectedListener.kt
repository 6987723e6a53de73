package app.navigation6

import android.view.MenuItem
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.google.android.material.navigation.NavigationBarView
import pl.com.renneno.ecommerce.R
import uc0.c_2

/**
 * Handles item selection in the bottom navigation view of [MainActivity].
 * 
 * This listener is responsible for:
 * - Navigating to the selected destination.
 * - Logging analytics events for category menu opens.
 *
 * @property activity The [MainActivity] instance containing the bottom navigation view.
 */
class BottomNavItemSelectedListener(
    val activity: MainActivity,
) : NavigationBarView.OnItemSelectedListener {

    /**
     * Called when an item in the bottom navigation menu is selected.
     * 
     * Logs an analytics event if the category menu is opened and attempts to navigate
     * to the selected destination.
     * 
     * @param item The selected [MenuItem].
     * @return `true` if the navigation was successful, `false` otherwise.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Analytics is logged before navigating, so it is recorded even if the navigation then
        // fails.
        if (item.itemId == R.id.action_global_to_taxonomy) {
            activity.analytics.logCategoryMenuOpen()
        }

        // Returning false on failure tells the bottom navigation view not to mark the item as
        // selected.
        return try {
            activity.navController.navigate(item.itemId, null, null)
            true
        } catch (e: Exception) {
            c_2.a.e(e, "Error in bottom navigation view")
            false
        }
    }
}
