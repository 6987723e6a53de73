package handlers

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the store return view model's actions for its fragment. Nothing sends one (the view model's navigation goes
 * through its commands), so there is nothing to do with one.
 */
class ReturnStoreEventHandler(private val fragment: ReturnStoreFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) = Unit
}
