package listeners

import com.renneno.ecommerce.data.api.models.DhlPoint
import com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointFragment
import com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * The older DHL points screen's search (declared nowhere; R8 merged its two uses into one class, written from them):
 * for the view model, a phrase's points (the loaded ones whose name, address, city or postal code hold it; all of them
 * for a blank one); for the fragment, the keyboard closing takes the focus off the search field.
 */
class SearchHandler private constructor(
    private val viewModel: CartDhlPointViewModel?,
    private val fragment: CartDhlPointFragment?,
) : Function<String, Publisher<List<DhlPoint>>>, (Boolean) -> Unit {

    constructor(viewModel: CartDhlPointViewModel) : this(viewModel, null)
    constructor(fragment: CartDhlPointFragment) : this(null, fragment)

    override fun apply(query: String): Publisher<List<DhlPoint>> = Flowable.just(
        viewModel!!.currentPoints.filter { p -> listOf(p.name, p.address, p.city, p.postcode).any { it?.contains(query.trim(), ignoreCase = true) == true } }
    )

    override fun invoke(open: Boolean) {
        if (!open) fragment!!.binding.cartDhlPointSearch.clearFocus()
    }
}

/** Tells the customer how many points the search found (declared nowhere; written from its fragment). */
class PointsCountObserver(private val fragment: CartDhlPointFragment) : androidx.lifecycle.Observer<Int> {
    override fun onChanged(value: Int) =
        fragment.showMessage(fragment.resources.getQuantityString(pl.com.renneno.ecommerce.R.plurals.cart_dhl_points_found, value, value))
}
