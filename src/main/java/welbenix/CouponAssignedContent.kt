package welbenix

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.dialogWithContent
import pl.com.renneno.ecommerce.R

/** The coupon's amounts as shown (declared nowhere; written from its caller). */
data class FormattedCouponAmounts(val amount: String, val bonus: String, val total: String)

/** The other version's coupon-assigned dialog (declared nowhere; written from its caller): the amounts and a close icon. */
@Composable
fun CouponAssignedContent(amounts: FormattedCouponAmounts, onClose: () -> Unit) =
    dialogWithContent(stringResource(R.string.clothes_machine_coupon_assigned_title), onClose, null, { Text("%") }) {
        Column {
            Text(stringResource(R.string.clothes_machine_coupon_assigned_amount, amounts.amount))
            Text(stringResource(R.string.clothes_machine_coupon_assigned_bonus, amounts.bonus))
            Text(stringResource(R.string.clothes_machine_coupon_assigned_total, amounts.total))
        }
    }
