package com.renneno.ecommerce.data.api.calladapters

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as i_2

class RxJavaErrorCallAdapterFactoryOriginalAction(private val factory: RxJavaErrorCallAdapterFactory)
    : Function0<i_2> {
    /**
     * Builds a fresh i_2 on each call; the factory is never read.
     */
    override fun invoke() = i_2.createSynchronous()
}
