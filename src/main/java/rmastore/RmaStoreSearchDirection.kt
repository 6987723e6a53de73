package rmastore

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The older store return's way to the store search (declared nowhere; written from its handler): the graph's global action. */
class RmaStoreSearchDirection : NavDirections {
    override val actionId: Int get() = R.id.action_to_returnStoreSearch
    override val arguments: Bundle get() = Bundle()
}
