/*
 * A singleton function that ignores its argument and always returns null.
 */
package com.renneno.ecommerce.ui.modules.taxonomy.composables

import kotlin.jvm.functions.Function1

object ItemKeyNull : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
