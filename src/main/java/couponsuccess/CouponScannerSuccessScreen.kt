package couponsuccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithButton
import pl.com.renneno.ecommerce.R

/**
 * The scanner's success dialog (the source form of the compiled app/ui/couponscanner/CouponScannerSuccessComposables,
 * which waits): the close icon goes back, the button to the customer's coupons. Its icon is an R8 holder: none here.
 */
@Composable
fun showSuccessScreen(onBackToHome: () -> Unit, onViewCoupons: () -> Unit) = dialogWithButton(
    title = stringResource(R.string.clothes_machine_scanner_success_title),
    buttonLabel = stringResource(R.string.clothes_machine_start_coupons),
    onCloseClick = onBackToHome,
    onButtonClick = onViewCoupons,
    text = stringResource(R.string.clothes_machine_scanner_success_description),
    icon = {},
)
