package com.renneno.ecommerce.util

import android.content.Context
import android.net.ConnectivityManager

/** The system's connectivity service, or null where the device offers none. */
fun Context.connectivityManagerOrNull(): ConnectivityManager? =
    getSystemService(ConnectivityManager::class.java)
