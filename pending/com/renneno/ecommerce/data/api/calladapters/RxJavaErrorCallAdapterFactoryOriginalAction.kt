package com.renneno.ecommerce.data.api.calladapters

import ac.s_2
import up.i_2

class RxJavaErrorCallAdapterFactoryOriginalAction(private val factory: RxJavaErrorCallAdapterFactory)
    : Function0<i_2> {
    /**
     * Builds a fresh i_2 on each call; the factory is never read.
     */
    override fun invoke() = i_2(s_2.a(), false)
}
