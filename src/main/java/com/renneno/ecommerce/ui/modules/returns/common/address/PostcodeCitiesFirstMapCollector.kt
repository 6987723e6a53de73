package com.renneno.ecommerce.ui.modules.returns.common.address


/**
 * Holds the collector only to call its emit with a null argument.
 */
private class PostcodeCitiesFirstMapCollector(private val collector: PostcodeMapCollector) {

    // Re-enters the collector's emit after a suspension.
    suspend fun emit(): Any? = collector.emit(null)

}
