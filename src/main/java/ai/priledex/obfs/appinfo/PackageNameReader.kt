/*
 * Returns the application context's package name directly, with no caching or error handling.
 */
package ai.priledex.obfs.appinfo

import di.ServiceRegistry

internal class PackageNameReader(private val component: ServiceRegistry) : Function0<String> {
    override fun invoke(): String {
        return component.appContext.packageName
    }
}
