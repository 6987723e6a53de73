package com.renneno.ecommerce.util

// Package and class names ServicesHelper looks up to read the advertising id from Huawei's or
// Google's services; both clients offer a static getAdvertisingIdInfo(Context).
const val HUAWEI_SERVICES_PACKAGE_ID = "com.huawei.hwid"
const val HUAWEI_ADVERTISING_INFO_CLASS_ID = "com.huawei.hms.ads.identifier.AdvertisingIdClient"
const val GOOGLE_PLAY_SERVICES_PACKAGE_ID = "com.google.android.gms"
const val GOOGLE_ADVERTISING_INFO_CLASS_ID = "com.google.android.gms.ads.identifier.AdvertisingIdClient"
const val HUAWEI_GET_ADVERTISING_INFO_CLASS_ID = "getAdvertisingIdInfo"
