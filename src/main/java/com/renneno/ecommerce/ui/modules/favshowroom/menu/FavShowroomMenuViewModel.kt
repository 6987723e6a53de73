/*
 * Builds a two-entry menu once, when the view model is created, and publishes it through
 * menuItems. Each entry's click handler writes a navigation object to the inherited events value.
 */
package com.renneno.ecommerce.ui.modules.favshowroom.menu

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.renneno.ecommerce.ui.modules.account.MenuItem
import navigation.NavigateToFavShowrooms
import navigation.NavigateToShowroomSearch
import pl.com.renneno.ecommerce.R

class FavShowroomMenuViewModel : BaseRxViewModel() {

    val menuItems = MutableLiveData<List<MenuItem>>()

    init {
        menuItems.value = buildList {
            // This entry opens the favourite showrooms and passes true for both of its flags.
            add(MenuItem(R.string.fav_showroom_menu_fav_showroom, "\uf54e").apply {
                onClick = {
                    events.value = NavigateToFavShowrooms(true, true)
                }
            })
            // This entry opens showroom search, marked as started from the menu.
            add(MenuItem(R.string.fav_showroom_menu_find_showroom, "\uf002").apply {
                onClick = {
                    events.value = NavigateToShowroomSearch(fromWishListOrCart = false, fromMenu = true)
                }
            })
        }
    }
}
