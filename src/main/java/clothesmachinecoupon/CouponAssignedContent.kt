package clothesmachinecoupon

import androidx.compose.runtime.Composable
import welbenix.FormattedCouponAmounts

/** The account version's coupon's amounts as shown (declared nowhere; written from its caller). */
data class CouponAmountTexts(val prev: String, val fromLastMonth: String, val totalFromFirstDeposit: String)

/** The account version's coupon-assigned dialog (declared nowhere; written from its caller): the other version's content. */
@Composable
fun CouponAssignedContent(amountTexts: CouponAmountTexts, onClose: () -> Unit) =
    welbenix.CouponAssignedContent(FormattedCouponAmounts(amountTexts.prev, amountTexts.fromLastMonth, amountTexts.totalFromFirstDeposit), onClose)
