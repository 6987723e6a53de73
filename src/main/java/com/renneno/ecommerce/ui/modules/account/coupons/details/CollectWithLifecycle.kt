/*
 * Runs a flow collection that lives with a lifecycle owner. Collection starts at STARTED, is
 * cancelled below it and restarts on return, all within a scope that ends when the owner is
 * destroyed.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects the flow into [collector] while [owner] is at least STARTED. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, collector: FlowCollector<T>) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect(collector) }
    }
}
