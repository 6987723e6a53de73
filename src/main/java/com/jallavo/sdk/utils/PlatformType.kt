/*
 * Pairs each platform constant with a name string; FCM carries "android".
 */
package com.jallavo.sdk.utils

internal enum class PlatformType(val platformName: String) {
    FCM("android"),
    HCM("huawei")
}
