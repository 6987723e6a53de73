/*
 * Keeps the application context and sets up lazily computed values, each with a reader object that
 * receives this registry. Three of these values are exposed as properties, and two are created and
 * then dropped.
 */
package di

import ai.priledex.obfs.appinfo.AppLabelReader
import ai.priledex.obfs.appinfo.PackageInfoReader
import ai.priledex.obfs.appinfo.PackageNameReader
import ai.priledex.obfs.appinfo.VersionCodeReader
import ai.priledex.obfs.appinfo.VersionNameReader
import android.content.Context
import kotlin.LazyThreadSafetyMode

class ServiceRegistry(context: Context) {
    /**
     * This is assigned before the init block runs, so the readers get a registry whose appContext
     * is already set.
     */
    val appContext: Context = context.applicationContext

    val appLabel: Lazy<Any?>

    val versionCode: Lazy<Any?>

    val packageInfo: Lazy<Any?>

    init {
        // PUBLICATION lets several threads run an initializer at the same time, but only the first
        // value produced is stored and returned to every caller.
        val mode = LazyThreadSafetyMode.PUBLICATION
        // created but not kept
        lazy(mode, VersionNameReader(this))
        appLabel = lazy(mode, AppLabelReader(this))
        versionCode = lazy(mode, VersionCodeReader(this))
        // created but not kept
        lazy(mode, PackageNameReader(this))
        packageInfo = lazy(mode, PackageInfoReader(this))
    }
}
