package screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R
import scannersuccess.ScannerSuccessContent

/** The account version's scanner success (declared nowhere; written from its call): the other version's content. */
@Composable
fun ClothesMachineScannerSuccessScreen(back: () -> Unit, showCoupons: () -> Unit) = ScannerSuccessContent(back, showCoupons)

/** The coupon list, as the other version's success opens it (declared nowhere; written from its call). */
class CouponsDestination : NavDirections {
    override val actionId: Int get() = R.id.action_clothes_machine_scanner_success_to_coupon_list
    override val arguments: Bundle get() = Bundle()
}
