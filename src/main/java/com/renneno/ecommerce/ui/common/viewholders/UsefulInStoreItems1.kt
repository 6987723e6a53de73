/*
 * A stateless function that returns null for every argument, exposed as one shared INSTANCE.
 */
package com.renneno.ecommerce.ui.common.viewholders

import kotlin.jvm.internal.Lambda

class UsefulInStoreItems1 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = UsefulInStoreItems1()
    }
}
