package app.network

import lb0.d0_2
import lb0.r_2
import lb0.x_2
import qb0.h_2
import app.core.AppConfig

/** 0 adds the device id header, any other type the user agent. */
class DeviceHeaderInterceptor(
    appInfo: AppConfig,
    val headerType: Int,
) : r_2 {

    /**
     * This is computed once at construction, so this instance keeps the values it started with.
     * Only type 1 builds the agent string. For example, versionName "2.1" and buildNumber 5 give
     * "ExampleShop/2.1.5/android".
     */
    val headerValue: String = if (headerType == 1) {
        "ExampleShop/" + appInfo.versionName + "." + appInfo.buildNumber + "/android"
    } else {
        appInfo.deviceId()
    }

    override fun a(chain: h_2): d0_2 = when (headerType) {
        0 -> {
            val builder = (chain.i as x_2).c()
            builder.k("x-device-id", headerValue)
            chain.f(x_2(builder))
        }
        else -> {
            val builder = (chain.i as x_2).c()
            builder.C("User-Agent", headerValue)
            chain.f(x_2(builder))
        }
    }
}
