package com.renneno.ecommerce.ui.modules.taxonomy.composables

import kotlin.jvm.functions.Function1

// Applies the given function to the list element at the requested index.
class ListItemAt<T>(
    private val list: List<T>,
    private val content: (T) -> Any?,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index is outside the list; result is whatever content
     * returns.
     */
    override fun invoke(index: Int): Any? = content(list[index])
}
