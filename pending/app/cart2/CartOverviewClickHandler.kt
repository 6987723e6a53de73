/*
 * Turns a button index into a click callback that either sends a fixed event to the cart overview
 * view model or posts a coupon-list navigation command.
 */
package app.cart2

import app.navigation7.ActionToCouponList
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListNavArgs
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel

/**
 * Each call builds a new lambda, and nothing runs until it is invoked. Index 0, 1 and 3 send their
 * own events, and 2 posts a command. Any other value, such as 4 or -1, sends the default event.
 */
internal fun CartOverviewClickHandler(
    viewModel: CartOverviewViewModel,
    index: Int,
): () -> Unit = when(index) {
    0 -> { {
        viewModel.onEvent(AppsFlyerHelper)
    } }
    1 -> { {
        viewModel.onEvent(AppComponent)
    } }
    2 -> { {
        // Opens the coupon list filtered to the RENNENO_TEAM group instead of sending an event.
        viewModel.postCommand(ActionToCouponList(CouponListNavArgs(CouponGroupType.RENNENO_TEAM)))
    } }
    3 -> { {
        viewModel.onEvent(LoyaltyCardRepository)
    } }
    else -> { {
        viewModel.onEvent(CartOverviewDefaultEvent)
    } }
}
