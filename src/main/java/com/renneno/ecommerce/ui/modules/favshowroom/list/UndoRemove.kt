package com.renneno.ecommerce.ui.modules.favshowroom.list

/** The removal snackbar's Undo (declared nowhere; written from the fragment's call, as the view model's comment says): marks the showroom just removed again. */
fun FavShowroomListViewModel.undoRemove() {
    lastRemovedShowroom?.let(::addToFavorite)
}
