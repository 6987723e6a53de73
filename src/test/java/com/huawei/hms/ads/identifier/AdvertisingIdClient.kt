package com.huawei.hms.ads.identifier

import android.content.Context

/** Test double of Huawei Mobile Services' advertising id client (a device service Robolectric lacks). */
object AdvertisingIdClient {
    class Info(val id: String)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = Info("ad-id-1")
}
