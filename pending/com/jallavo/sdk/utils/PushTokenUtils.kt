package com.jallavo.sdk.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns current push token based on platform.
 */
public suspend fun Context.getPlatformPushToken(): String? {
    // The token lookup may block, so it runs on the IO dispatcher off the caller's thread.
    return withContext(Dispatchers.IO) {
        PlatformPushTokenBlock(this@getPlatformPushToken)()
    }
}
