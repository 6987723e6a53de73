package favshowroommenu

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import items.OptionCardItem
import items.OptionCardRow
import navigation.NavigateToFavShowrooms
import navigation.NavigateToShowroomSearch
import pl.com.renneno.ecommerce.R

/**
 * The later favourite showroom menu's view model (declared nowhere; written from the account's FavShowroomMenuFragment):
 * its option cards, the compiled menu's two rows, whose taps send that menu's events (observed by nothing, as there).
 */
class FavShowroomMenuViewModel : BaseViewModel() {

    val optionCards = MutableLiveData<List<OptionCardRow>>(
        listOf(
            OptionCardItem(R.string.fav_showroom_menu_fav_showroom, 0) { eventsSubject.onNext(NavigateToFavShowrooms(true, true)) },
            OptionCardItem(R.string.fav_showroom_menu_find_showroom, 0) { eventsSubject.onNext(NavigateToShowroomSearch(fromWishListOrCart = false, fromMenu = true)) },
        )
    )
}
