package com.renneno.ecommerce.ui.modules.account.orders.details.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.core.RxSchedulers
import app.navigation7.ActionGlobalToProductCard
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import productsnav.ProductSelectedEvent

/**
 * The products of one package of an order (another version's screen; declared nowhere, written from its fragment and
 * its bound functions): the package's lines from the screen's `orderPackageArgs`, each opening its product and going
 * into the cart again ([OrderItemAddFunction]), the loading shown meanwhile.
 */
class OrderProductsInPackageViewModel(
    val cartRepository: CartRepository,
    val schedulers: RxSchedulers,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val items = MutableLiveData<List<Any>>(
        savedStateHandle.get<OrderProductsInPackageArguments>("orderPackageArgs")?.items.orEmpty().map {
            OrderProductRow(
                it,
                OrderItemAddFunction(1, this, OrderProductsInPackageViewModel::class.java, "addToCart", "addToCart(Lcom/renneno/ecommerce/data/api/models/OrderItem;)V", 0),
                ProductClickFunction(1, this, OrderProductsInPackageViewModel::class.java, "onProductClick", "onProductClick(Lcom/renneno/ecommerce/data/api/models/Product;)V", 0),
            )
        }
    )

    /** The loading shown while a line goes into the cart; [hide] ends it. */
    val progressDialog = ProgressDialog()

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun showAddedToCart() {
        postEvent(ActionOnlyNavDirections(R.id.last_viewed))
        progressDialog.hide()
    }

    /** Directions are followed; a selected product opens its card. */
    fun postEvent(event: Any) {
        when (event) {
            is NavDirections -> postCommand(event)
            is ProductSelectedEvent -> postCommand(ActionGlobalToProductCard(event.sku, 0, null))
        }
    }

    inner class ProgressDialog {
        fun hide() = setLoading(false)
    }
}
