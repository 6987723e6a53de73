package ordersandreturns

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import app.navigation7.ActionGlobalToOrderList
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import items.OptionCardItem
import items.OptionCardRow
import pl.com.renneno.ecommerce.R

/**
 * The orders and returns menu's cards (declared nowhere; written from OrdersAndReturnsFragment): the customer's
 * orders (the order list) and returns (the returns history).
 */
class OrdersAndReturnsViewModel : BaseViewModel() {

    val items = MutableLiveData<List<OptionCardRow>>(
        listOf(
            OptionCardItem(R.string.orders_and_returns_orders, 0) { postCommand(ActionGlobalToOrderList()) },
            OptionCardItem(R.string.orders_and_returns_returns, 0) { postCommand(ActionOnlyNavDirections(R.id.action_to_returns_list)) },
        )
    )
}
