package extensions

import android.app.Activity
import android.location.Location
import com.renneno.ecommerce.ui.modules.cartinpost.CancellableLocationRequest
import com.renneno.ecommerce.ui.modules.cartinpost.LastKnownLocation
import events.ListenerRegistration

/**
 * The newer InPost screen's location request (declared nowhere; written from its call): the device's last known
 * location, or the denial, handed to [listener] (the older screen's `LastKnownLocation`); the registration stops its answer.
 */
object ActivityListeners {
    fun register(activity: Activity, listener: (Location?, Boolean) -> Unit): ListenerRegistration {
        val request = LastKnownLocation.request(activity, listener) as CancellableLocationRequest
        return ListenerRegistration { request.cancel() }
    }
}
