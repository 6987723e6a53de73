package com.renneno.ecommerce.ui.modules.account.orders.online

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel

/**
 * The online orders' view model (another version's; declared nowhere: written from its extensions' calls, and no screen
 * of its version is here): a product of an order into the cart again, the review of bought products, an order's payment
 * with another method. Requests in flight are counted in [loadingCount]; their results go to the screen as [events].
 */
class OrdersOnlineViewModel(
    val productRepository: ProductRepository,
    val cartManager: CartRepository,
    val addressRepository: AccountRepository,
) : BaseRxViewModel() {

    val loadingCount = MutableLiveData(0)

    fun postEvent(event: Any) {
        events.value = event
    }
}
