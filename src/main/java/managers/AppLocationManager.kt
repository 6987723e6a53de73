package managers

import android.location.LocationListener
import androidx.fragment.app.Fragment
import app.core.LocationTracker

/**
 * The older store return's location (declared nowhere; written from its fragment's calls): the listeners added, to
 * which each requested position goes, through the app's [LocationTracker].
 */
class AppLocationManager(fragment: Fragment) {
    private val tracker = LocationTracker(fragment)
    private val listeners = mutableListOf<LocationListener>()

    fun addListener(listener: LocationListener) {
        listeners += listener
    }

    fun requestLocation() = tracker.requestLocation { location -> location?.let { l -> listeners.forEach { it.onLocationChanged(l) } } }
}
