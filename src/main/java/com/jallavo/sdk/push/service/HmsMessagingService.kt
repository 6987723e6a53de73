/*
 * HMS push service that lazily builds a ConfigManager from its application context and the number
 * 8 through the static createClient factory.
 */
package com.jallavo.sdk.push.service

import com.huawei.hms.push.HmsMessageService
import config.ConfigManager

public class HmsMessagingService : HmsMessageService() {

    private val client = kotlin.lazy { createClient(this@HmsMessagingService) }

    public companion object {

        @JvmStatic
        public fun createClient(service: HmsMessagingService): ConfigManager =
            ConfigManager(service.applicationContext, 8)
    }
}
