package app.parcel.lists

import adapters.ProviderAdapter
import platform.PlatformInfo
import quirks.Quirk
import quirks.QuirkRegistration
import quirks.QuirkSet

/**
 * Holds the current device quirks, updated by the quirk settings, and looks them up by class.
 */
object QuirksRegistry {
    /**
     * Volatile so that an assignment made on the settings executor is seen by findQuirk on other
     * threads.
     */
    @Volatile
    lateinit var all: QuirkSet

    init {
        // Observation starts the first time this object is accessed.
        QuirkRegistration.DEFAULT.settings.observe(
            PlatformInfo.executor(),
            ProviderAdapter(2, QuirkSettingsListener(0))
        )
    }

    /**
     * Finds the quirk in the registry.
     *
     * @return the quirk of the given class, or null if it does not apply.
     */
    fun findQuirk(quirkClass: Class<*>): Quirk? {
        // Throws UninitializedPropertyAccessException if all has not been assigned yet.
        return all.quirkFor(quirkClass)
    }
}
