package startscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import pl.com.renneno.ecommerce.R
import theme.AppColors

/**
 * The return's start in the Polish shop: its next button goes on as an online return (onNext(false)). No version
 * says what a PayPo order changes here, so [isPayPo] is taken and not shown.
 */
@Composable
fun NextButton(isPayPo: Boolean, onNext: (Boolean) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        PrimaryButton(
            text = stringResource(R.string.general_next).uppercase(),
            onClick = { onNext(false) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
