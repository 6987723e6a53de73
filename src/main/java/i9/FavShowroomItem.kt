package i9

import com.renneno.ecommerce.data.api.models.FavShowroom

/** A row of the favourite showroom list (declared nowhere; written from the list's call): the showroom and its removal. */
class FavShowroomItem(val showroom: FavShowroom, val onRemove: (FavShowroom) -> Unit)
