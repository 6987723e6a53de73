package com.chuckerteam.chucker.api

import okhttp3.Interceptor
import okhttp3.Response

/** Stand-in for Chucker's interceptor (not served): passes each request on unchanged, as its no-op library does. */
class ChuckerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
