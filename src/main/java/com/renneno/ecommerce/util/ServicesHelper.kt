/*
 * Reads the device advertising id by reflection on the I/O dispatcher. It picks Huawei's info
 * class when the Huawei services package is installed and Google's otherwise. It also checks
 * whether the ARCore package is installed.
 */
package com.renneno.ecommerce.util

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ServicesHelper(
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Errors from reflection, package lookup or invocation are not caught and reach the caller. A
     * null id becomes "".
     */
    suspend fun getAdvertisingId() = withContext(ioDispatcher) {
        (context.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
            .any { packageInfo ->
                packageInfo.packageName == HUAWEI_SERVICES_PACKAGE_ID
            }).let { isHuawei ->
            val infoClass =
                if (isHuawei) {
                    try {
                        Class.forName(HUAWEI_ADVERTISING_INFO_CLASS_ID)
                    } catch (throwable: Throwable) {
                        // When the Huawei class cannot load, the Google Play services package is
                        // looked up first, and that lookup throws if the package is absent.
                        context.packageManager.getApplicationInfo(
                            GOOGLE_PLAY_SERVICES_PACKAGE_ID,
                            0,
                        )
                        Class.forName(GOOGLE_ADVERTISING_INFO_CLASS_ID)
                    }
                } else {
                    Class.forName(GOOGLE_ADVERTISING_INFO_CLASS_ID)
                }

            val infoMethod =
                infoClass.getMethod(
                    HUAWEI_GET_ADVERTISING_INFO_CLASS_ID,
                    Context::class.java
                )
            val info =
                infoMethod.invoke(null, context)

            // getId is resolved on the runtime class of the returned object.
            val getIdMethod = info.javaClass.getMethod("getId")
            val id = getIdMethod.invoke(info)

            id?.toString() ?: ""
        }
    }

    /** Whether Google's AR services (ARCore) are installed, as the virtual try-on needs (the old product screen's). */
    fun isArCoreSupported(): Boolean =
        runCatching { context.packageManager.getPackageInfo("com.google.ar.core", 0) }.isSuccess
}
