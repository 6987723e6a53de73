package inpost

import com.renneno.ecommerce.data.api.models.InpostPoint
import com.renneno.ecommerce.ui.modules.cart.delivery.inpost.CartInpostViewModel
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.Callable

/*
 * The newer InPost screen's R8 lambdas (declared nowhere; written from its view model's calls, by their kinds).
 */

/** The locker to keep: the chosen one (none chosen fails the saving). */
class InpostCallable(private val model: CartInpostViewModel) : Callable<InpostPoint> {
    override fun call(): InpostPoint = model.selectedPoint.value ?: throw IllegalStateException("No InPost locker chosen")
}

/** Kinds 1, 2 and 4: the loading state on as a request starts; kind 3: the chosen locker kept as JSON in the preferences. */
class InpostConsumer(private val model: CartInpostViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        if (kind == 3) model.preferencesRepository.saveInpostPoint(model.moshi.adapter(InpostPoint::class.java).toJson(value as InpostPoint))
        else model.isLoading.postValue(true)
    }
}

/** Kinds 0 to 2: the loading state off once a request ends. */
class InpostAction(private val model: CartInpostViewModel, private val kind: Int) : Action {
    override fun run() = model.isLoading.postValue(false)
}

/** The app's build flavour (its id); flavour 16 has its own delivery step, this build is not it. */
class BuildFlavor(val id: Int) {
    companion object {
        val current = BuildFlavor(0)
    }
}

/** Flavour 16's way back to the delivery step after a locker is kept: the graph's delivery step here. */
data class FlavorDeliveryDirection(val fromTimeline: Boolean) : androidx.navigation.NavDirections {
    override val actionId: Int get() = pl.com.renneno.ecommerce.R.id.action_to_cart_delivery
    override val arguments get() = androidx.core.os.bundleOf("fromTimeline" to fromTimeline)
}
