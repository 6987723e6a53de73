/*
 * Checks that the order payment screen's generated arguments read back what the order list's
 * direction packs into its bundle, and that a bundle without a payment source is refused.
 */
package app.generated

import android.os.Bundle
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import order.navigation.ActionOrderListToOrderPayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderPaymentFragmentArgsTest {
    @Test
    fun paymentScreenReadsWhatTheOrderListPasses() {
        val args = OrderPaymentFragmentArgs.fromBundle(ActionOrderListToOrderPayment(OrderPaymentSource.ORDER_LIST, null).arguments)
        assertEquals(OrderPaymentSource.ORDER_LIST, args.paymentSource)
        // The direction's bundle yields showToolbar false and, at 356, the null PayPal data passed
        // to it.
        assertFalse(args.showToolbar)
        assertNull(args.payPalPaymentData)
    }

    @Test(expected = IllegalArgumentException::class)
    fun paymentSourceIsRequired() {
        // showToolbar alone is not enough: fromBundle throws IllegalArgumentException when
        // paymentSource is missing.
        OrderPaymentFragmentArgs.fromBundle(Bundle().apply { putBoolean("showToolbar", true) })
    }
}
