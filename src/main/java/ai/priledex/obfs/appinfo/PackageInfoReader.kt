/*
 * Looks up PackageInfo for the app's own package, returning null when the lookup throws.
 */
package ai.priledex.obfs.appinfo

import android.content.pm.PackageInfo
import di.ServiceRegistry

internal class PackageInfoReader(private val component: ServiceRegistry) : Function0<PackageInfo?> {
    override fun invoke(): PackageInfo? {
        val context = component.appContext
        return try {
            val packageName = context.packageName
            // Flags 0 asks for basic info only; signatures, permissions and other optional
            // sections are not filled in.
            context.packageManager.getPackageInfo(packageName, /* flags= */ 0)
        } catch (_: Throwable) {
            null
        }
    }
}
