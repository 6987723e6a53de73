package com.renneno.ecommerce.ui.modules.favshowroom.search

import navigation.NavigateToFavShowrooms

/**
 * The snackbars' actions (declared nowhere; written from the fragment's calls): [FavShowroomSearchFragment.DEFAULT_INDEX],
 * after an add, is "Favourite showroom", which asks for the favourite showrooms as the menu's row of that name does; 1,
 * after a removal, is Undo, which marks the showroom just removed again through its row's heart.
 */
fun FavShowroomSearchFragment.showMessageAction(index: Int) {
    if (index == FavShowroomSearchFragment.DEFAULT_INDEX) {
        viewModel.events.value = NavigateToFavShowrooms(true, true)
    } else {
        val removed = viewModel.lastRemovedShowroom ?: return
        viewModel.allItems.firstOrNull { it.showroom.id == removed.id }?.let { it.onRemove(it.showroom) }
    }
}
