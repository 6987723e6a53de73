// Stand-in for Huawei HMS Push Kit's HmsMessageService (com.huawei.hms:push), which no registry here serves: the base of
// the JallaVo SDK's Huawei push service (com.jallavo.sdk.push.service.HmsMessagingService). Only what that service uses:
// it is an Android Service. There is no HMS on this host, so nothing binds to it.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
