package com.renneno.ecommerce.data.api.calladapters

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class RxJavaErrorCallAdapterFactoryOriginalAction(private val factory: RxJavaErrorCallAdapterFactory)
    : Function0<RxJava3CallAdapterFactory> {
    /**
     * Builds a fresh RxJava3CallAdapterFactory on each call; the factory is never read.
     */
    override fun invoke() = RxJava3CallAdapterFactory.createSynchronous()
}
