package listeners

import android.app.Activity
import android.location.Location

/** The returns InPost step's location request (declared nowhere; written from its call): the other InPost screen's [extensions.ActivityListeners]. */
object ActivityListeners {
    fun register(activity: Activity, listener: (Location?, Boolean) -> Unit): LocationRegistration {
        val registration = extensions.ActivityListeners.register(activity, listener)
        return LocationRegistration { registration.cancel() }
    }
}
