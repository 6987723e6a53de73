package extensions

import android.app.Activity
import android.location.Location
import events.ListenerRegistration

/**
 * The newer InPost screen's location request (declared nowhere; written from its call): the device's last known
 * location, or the denial, handed to [listener] (the older screen's `yk.c_2`); the registration stops its answer.
 */
object ActivityListeners {
    fun register(activity: Activity, listener: (Location?, Boolean) -> Unit): ListenerRegistration {
        val request = yk.c_2.a(activity, listener) as yk.e_2
        return ListenerRegistration { request.a() }
    }
}
