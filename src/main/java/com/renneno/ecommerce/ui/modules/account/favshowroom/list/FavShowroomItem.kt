package com.renneno.ecommerce.ui.modules.account.favshowroom.list

import com.renneno.ecommerce.data.api.models.RenneNoStore

/** A row of the favourite showroom list (declared nowhere; written from the view model's call): the store, its heart's removal and its tap's opening. */
class FavShowroomItem(val store: RenneNoStore, val onRemove: (RenneNoStore) -> Unit, val onOpen: (RenneNoStore) -> Unit)
