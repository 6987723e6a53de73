package com.renneno.ecommerce.ui.modules.favshowroom

import com.renneno.ecommerce.data.api.models.FavShowroom

/**
 * A row of the favourite showroom list (declared nowhere; written from the list's and the search's calls): the showroom,
 * whether it is a favourite, and its heart's action (the list's removal, the search's toggle).
 */
class FavShowroomItem(val showroom: FavShowroom, val onRemove: (FavShowroom) -> Unit, val isFavorite: Boolean = true) {
    constructor(showroom: FavShowroom, isFavorite: Boolean, onClick: (FavShowroom) -> Unit) : this(showroom, onClick, isFavorite)
}
