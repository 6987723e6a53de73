package scannersuccess

import androidx.compose.runtime.Composable
import couponsuccess.showSuccessScreen

/**
 * The WelbeNix scanner's success dialog's content (declared nowhere; written from its call): the clothes machine
 * scanner's success, as the coupon scanner's success dialog shows it; the close icon goes back, the button to the coupons.
 */
@Composable
fun ScannerSuccessContent(navigateBack: () -> Unit, navigateToCoupons: () -> Unit) =
    showSuccessScreen(onBackToHome = navigateBack, onViewCoupons = navigateToCoupons)
