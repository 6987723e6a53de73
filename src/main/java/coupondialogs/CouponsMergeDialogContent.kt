package coupondialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.com.renneno.ecommerce.R

/** The coupons merge dialog's message (written from its caller): what merging does. */
@Composable
fun CouponsMergeDialogContent() = Text(stringResource(R.string.coupon_merge_start_description))
