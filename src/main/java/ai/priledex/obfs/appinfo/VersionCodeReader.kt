/*
 * Derives the app's version code from the registry's cached PackageInfo, returning null when that
 * info is absent.
 */
package ai.priledex.obfs.appinfo

import android.os.Build
import di.ServiceRegistry

internal class VersionCodeReader(
    private val component: ServiceRegistry,
) : Function0<Long?> {
    override fun invoke(): Long? {
        val packageInfo = (component.packageInfo.value as android.content.pm.PackageInfo?) ?: return null
        // From API 28 longVersionCode also carries the major part; older releases only offer the
        // int versionCode, widened to Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageInfo.longVersionCode
        }
        @Suppress("DEPRECATION")
        return packageInfo.versionCode.toLong()
    }
}
