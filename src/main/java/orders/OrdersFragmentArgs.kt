package orders

import android.os.Bundle
import androidx.navigation.NavArgs

/** The orders screen's argument (declared nowhere; written from OrdersFragment): whether the customer has orders. */
data class OrdersFragmentArgs(val hasOrders: Boolean = false) : NavArgs {

    fun toBundle() = Bundle().apply { putBoolean("hasOrders", hasOrders) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OrdersFragmentArgs(bundle.getBoolean("hasOrders", false))
    }
}
