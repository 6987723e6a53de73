/*
 * Returns versionName from the registry's cached PackageInfo, or null when the info or its version
 * name is missing.
 */
package ai.priledex.obfs.appinfo

import di.ServiceRegistry

internal class VersionNameReader(
    private val component: ServiceRegistry,
) : Function0<String?> {
    override fun invoke(): String? {
        return (component.packageInfo.value as android.content.pm.PackageInfo?)?.versionName
    }
}
