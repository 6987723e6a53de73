package favshowroommenu

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The menu's way on to the nearby showroom dialog (declared nowhere; written from FavShowroomMenuFragment): the graph's global action, no arguments. */
class ProductSelectedEvent : NavDirections {
    override val actionId: Int = R.id.action_to_nearby_showroom_dialog
    override val arguments: Bundle get() = Bundle()
}

/** The menu's way on to the favourite showroom search (declared nowhere; written from FavShowroomMenuFragment): the graph's global action, no arguments. */
class BestsellerCategoryOpenedEvent : NavDirections {
    override val actionId: Int = R.id.action_fav_store_to_fav_store_search
    override val arguments: Bundle get() = Bundle()
}
