package inpost

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.data.api.models.MapInpostPoint
import com.renneno.ecommerce.ui.modules.cart.delivery.inpost.CartInpostFragment
import androidx.recyclerview.widget.DiffUtil

/**
 * The newer InPost screen's handlers (R8's one class; declared nowhere, written from the fragment's calls by kind):
 * 0 a city chosen and 3 a search sent hide the keyboard; 2 a locker tapped is kept and the screen goes back to the
 * delivery step (the view model's `navigateToCartDelivery`); 4 the loading state (the base shows nothing for it);
 * 5 back closes an open search first, then the screen.
 */
class CartInpostHandler(private val fragment: CartInpostFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 3 -> fragment.view?.let(fragment::hideKeyboard)
            2 -> fragment.viewModel.navigateToCartDelivery()
            5 -> if (fragment.viewModel.searchVisible.value == true) {
                fragment.viewModel.searchQuery.value = ""
                fragment.viewModel.searchVisible.value = false
            } else {
                (value as? OnBackPressedCallback)?.isEnabled = false
                fragment.findNavController().popBackStack()
            }
        }
    }
}

/** The lockers' row identity: a locker's id is its name. */
object InpostPointDiff : DiffUtil.ItemCallback<MapInpostPoint>() {
    override fun areItemsTheSame(oldItem: MapInpostPoint, newItem: MapInpostPoint) = oldItem.name == newItem.name
    override fun areContentsTheSame(oldItem: MapInpostPoint, newItem: MapInpostPoint) = oldItem == newItem
}
