/*
 * Wraps a Unit FlowCollector and forwards each emission to it, suspending until the upstream emit
 * returns.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.search

import kotlinx.coroutines.flow.FlowCollector

private class InitializeSearchCollector(
    private val upstream: FlowCollector<Unit>,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        upstream.emit(Unit)
    }
}
