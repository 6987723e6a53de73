package coupon

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dialog.dialogWithIconButton
import pl.com.renneno.ecommerce.R

/**
 * Why a coupon could not go to the cart (written from the compiled `app/coupon/CouponApplyErrorContentKt`, which
 * waits): the title, [message], a sad face, and GO BACK; the close icon and the button both call [closeClicked].
 */
@Composable
fun CouponApplyErrorDialog(message: String, closeClicked: () -> Unit) {
    dialogWithIconButton(
        stringResource(R.string.coupon_apply_error_title),
        stringResource(R.string.general_go_back),
        closeClicked,
        closeClicked,
        message,
    ) {
        Text("\ud83d\ude13", Modifier.padding(bottom = 16.dp), fontSize = 40.sp)
    }
}
