/*
 * Drops app events whose names the fetched settings mark as deprecated, and records a list of
 * deprecated parameter names for each event. loadConfig parses the settings JSON, which is keyed
 * by event name, and fills both collections. filterDeprecatedEvents then reads
 * deprecatedEventNames, but only while filterEnabled is true. Both methods return at once when
 * CrashShield reports the class shielded, and they pass other throwables to CrashShield.logCrash.
 */
package app.events3

import app.social.ConfigFetcher
import app.social.JsonArrayUtils
import com.facebook.appevents.AppEvent
import crash2.CrashShield
import org.json.JSONObject
import ui.PlatformInitializer

object DeprecatedEventFilter {
    /**
     * This is the gate for filterDeprecatedEvents and is false by default, so events pass through
     * untouched until it is set.
     */
    @JvmField
    var filterEnabled: Boolean = false
    @JvmField
    val deprecatedParams: MutableList<DeprecatedEvent> = ArrayList()
    @JvmField
    val deprecatedEventNames: MutableSet<String> = HashSet()

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashShield.isShielded(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (filterEnabled) {
                val each = events.iterator()
                while (each.hasNext()) {
                    val event = each.next()
                    if (deprecatedEventNames.contains(event.name)) {
                        // Removing through the iterator edits the caller's list in place without a
                        // concurrent modification error.
                        each.remove()
                    }
                }
            }
        } catch (th: Throwable) {
            CrashShield.logCrash(DeprecatedEventFilter::class.java, th)
        }
    }

    @Synchronized
    fun loadConfig() {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            val settings = ConfigFetcher.fetch(
                PlatformInitializer.getContext(),
                false
            ) ?: return
            val jsonString = settings.json
            if (jsonString != null && jsonString.length > 0) {
                val fullObj = JSONObject(jsonString)
                // Only the parameter list is reset on each load; deprecatedEventNames keeps names
                // added by earlier loads.
                deprecatedParams.clear()
                val keysIter = fullObj.keys()
                while (keysIter.hasNext()) {
                    val key = keysIter.next()
                    // A value that is not a JSON object throws here, and the Exception handler
                    // below then ends the loop, keeping the entries added so far.
                    val couldBeEvent = fullObj.getJSONObject(key)
                    if (couldBeEvent != null) {
                        if (couldBeEvent.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                        } else {
                            val jsonArray = couldBeEvent.optJSONArray("deprecated_param")
                            val deprecatedParamNames: MutableList<String> = ArrayList()
                            val deprecatedEvent = DeprecatedEvent(key, deprecatedParamNames)
                            if (jsonArray != null) {
                                // A missing deprecated_param array leaves the event with an empty
                                // list rather than skipping it.
                                deprecatedEvent.deprecateParams = JsonArrayUtils.toStringList(jsonArray)
                            }
                            deprecatedParams.add(deprecatedEvent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed settings JSON is ignored
        } catch (th: Throwable) {
            CrashShield.logCrash(this, th)
        }
    }
}
