package app.network

import okhttp3.Response
import okhttp3.Interceptor as r_2
import okhttp3.Request
import okhttp3.Interceptor.Chain
import core.AppInfo as AppConfig

/** 0 adds the device id header, any other type the user agent. */
class DeviceHeaderInterceptor(
    appInfo: AppConfig,
    val headerType: Int,
) : r_2 {

    /**
     * This is computed once at construction, so this instance keeps the values it started with.
     * Every type other than 0 builds the agent string. For example, versionName "2.1" and buildNumber 5 give
     * "ExampleShop/2.1.5/android".
     */
    val headerValue: String = if (headerType != 0) {
        "ExampleShop/" + appInfo.versionName + "." + appInfo.buildNumber + "/android"
    } else {
        appInfo.deviceId()
    }

    override fun intercept(chain: Chain): Response = when (headerType) {
        0 -> {
            val builder = chain.request().newBuilder()
            builder.addHeader("x-device-id", headerValue)
            chain.proceed(builder.build())
        }
        else -> {
            val builder = chain.request().newBuilder()
            builder.header("User-Agent", headerValue)
            chain.proceed(builder.build())
        }
    }
}
