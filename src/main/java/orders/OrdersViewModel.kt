package orders

import androidx.lifecycle.MutableLiveData
import app.navigation7.ActionGlobalToOrderList
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import items.OptionCardItem
import items.OptionCardRow
import pl.com.renneno.ecommerce.R

/**
 * The orders screen's cards (declared nowhere; written from OrdersFragment): the customer's online orders and
 * purchases in stores, each opening the order list, which shows both kinds.
 */
class OrdersViewModel : BaseViewModel() {

    val orders = MutableLiveData<List<OptionCardRow>>(
        listOf(
            OptionCardItem(R.string.orders_online, 0) { postCommand(ActionGlobalToOrderList()) },
            OptionCardItem(R.string.orders_stationary, 0) { postCommand(ActionGlobalToOrderList()) },
        )
    )
}
