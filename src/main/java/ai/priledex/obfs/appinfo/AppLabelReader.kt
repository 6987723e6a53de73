/*
 * Reads the app's user-visible label through PackageManager, returning an empty string when the
 * lookup throws.
 */
package ai.priledex.obfs.appinfo

import di.ServiceRegistry

internal class AppLabelReader(private val component: ServiceRegistry) : Function0<String> {
    override fun invoke(): String {
        val context = component.appContext
        return try {
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        } catch (_: Throwable) {
            ""
        }
    }
}
