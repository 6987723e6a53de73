package clothesmachinecoupon

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithIconButton
import pl.com.renneno.ecommerce.R

/**
 * The WelbeNix code whose coupon is not assigned yet (declared nowhere, written from the dialog's call): the close icon
 * calls [onHomeButtonClick], "Continue" [onMainButtonClick].
 */
@Composable
fun CouponNotAssignedContent(onHomeButtonClick: () -> Unit, onMainButtonClick: () -> Unit) = dialogWithIconButton(
    stringResource(R.string.clothes_machine_coupon_not_assigned_title),
    stringResource(R.string.clothes_machine_coupon_not_assigned_button),
    onHomeButtonClick,
    onMainButtonClick,
    stringResource(R.string.clothes_machine_coupon_not_assigned_message),
) {
    Text("%")
}
