/*
 * Lays out a receipt-registration start screen in Compose: a black column with an uppercase title,
 * a benefits heading, five icon-and-text benefit rows and two full-width buttons. The first button
 * calls onRegisterReceiptClick and the second calls onBackClick, and the screen keeps no state of
 * its own. BenefitRow draws one row with a white 20dp icon beside text that takes the remaining
 * width.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import components.TextButton
import theme.AppTextStyles
import theme.Black
import theme.White
import textutil.annotatedTextOf
import java.util.Locale

object ReceiptStartScreens {

    @Composable
    fun ReceiptStartScreen(
        onBackClick: () -> Unit,
        onRegisterReceiptClick: () -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .background(Black)
                .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = annotatedTextOf(stringResource(id = R.string.receipt_start_title).uppercase(Locale.ROOT)),
                color = White,
                style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = annotatedTextOf(stringResource(id = R.string.receipt_start_benefits_title)),
                color = White,
                style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
            )

            Spacer(modifier = Modifier.height(16.dp))

            BenefitRow(
                text = stringResource(id = R.string.receipt_start_benefit_1),
                iconRes = R.drawable.ic_receipt_benefit_1,
            )

            Spacer(modifier = Modifier.height(12.dp))

            BenefitRow(
                text = stringResource(id = R.string.receipt_start_benefit_2),
                iconRes = R.drawable.ic_cart_cashback,
            )

            Spacer(modifier = Modifier.height(12.dp))

            BenefitRow(
                text = stringResource(id = R.string.receipt_start_benefit_3),
                iconRes = R.drawable.ic_search,
                iconOffset = 2f
            )

            Spacer(modifier = Modifier.height(12.dp))

            BenefitRow(
                text = stringResource(id = R.string.receipt_start_benefit_4),
                iconRes = R.drawable.ic_receipt,
            )

            Spacer(modifier = Modifier.height(12.dp))

            BenefitRow(
                text = stringResource(id = R.string.receipt_start_benefit_5),
                iconRes = R.drawable.ic_package,
            )

            Spacer(modifier = Modifier.height(16.dp))

            TextButton(
                text = stringResource(id = R.string.receipt_start_next_button)
                        .uppercase(Locale.ROOT),
                onClick = onRegisterReceiptClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // This is the only button that leaves enabled at the TextButton default.
            TextButton(
                text = stringResource(id = R.string.general_undo).uppercase(Locale.ROOT),
                onClick = onBackClick,
                modifier = Modifier.fillMaxWidth(),
            )

            // This matches the 24dp top spacer, so the content sits between equal vertical
            // margins.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    /**
     * iconOffset is applied as padding in dp inside the fixed 20dp size, so a value of 10 or more
     * leaves no room for the icon. The default of 0 draws the icon at full size.
     */
    @Composable
    fun BenefitRow(
        text: String,
        iconRes: Int,
        iconOffset: Float = 0f
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(iconOffset.dp),
                tint = White,
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = annotatedTextOf(text),
                color = White,
                style = AppTextStyles.labelLarge,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
