/*
 * Finds the position of the selected menu item in the bottom navigation menu, passes that index to
 * the listener callback, and then returns false.
 */
package app.bottomnav

import ademar.bnindicator.indicator.ListenableBottomNavigationView
import android.view.MenuItem
import navigation.OnNavigationItemSelectedListener

class ItemSelectedListener(
    val bottomNavigationView: ListenableBottomNavigationView,
    val listener: (Int) -> Unit
) : OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        (0 until bottomNavigationView.menu.size()).forEach { index ->
            val menuItem = bottomNavigationView.menu.getItem(index)
            // The loop does not stop at a match, so every item equal to the selected one fires the
            // listener.
            if (menuItem == item) {
                listener(index)
            }
        }
        return false
    }
}
