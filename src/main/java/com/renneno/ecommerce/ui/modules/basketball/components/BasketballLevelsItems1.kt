/*
 * A stateless function that returns null for every argument, shared through the single INSTANCE
 * field.
 */
package com.renneno.ecommerce.ui.modules.basketball.components

import kotlin.jvm.internal.Lambda

class BasketballLevelsItems1 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = BasketballLevelsItems1()
    }
}
