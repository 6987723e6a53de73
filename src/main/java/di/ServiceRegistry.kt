package di

import ai.priledex.obfs.appinfo.AppLabelReader as a_2
import ai.priledex.obfs.appinfo.PackageInfoReader as b_2
import ai.priledex.obfs.appinfo.PackageNameReader as c_2
import ai.priledex.obfs.appinfo.VersionCodeReader as d_2
import ai.priledex.obfs.appinfo.VersionNameReader as e_2
import android.content.Context
import kotlin.LazyThreadSafetyMode

/**
 * Holds the application context so the lazies never keep a shorter-lived context alive.
 */
class ServiceRegistry(context: Context) {
    val appContext: Context = context.applicationContext

    val appLabel: Lazy<Any?>

    val versionCode: Lazy<Any?>

    val packageInfo: Lazy<Any?>

    init {
        // PUBLICATION lets several threads run an initializer at once but keeps only the first
        // published value.
        val mode = LazyThreadSafetyMode.PUBLICATION
        // created but not kept
        lazy(mode, e_2(this))
        appLabel = lazy(mode, a_2(this))
        versionCode = lazy(mode, d_2(this))
        // created but not kept
        lazy(mode, c_2(this))
        packageInfo = lazy(mode, b_2(this))
    }
}
