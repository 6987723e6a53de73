package app.error.generic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.components.AppButton
import theme.AppColors
import app.ui.theme.AppTypography

import pl.com.renneno.ecommerce.R

import u7.p_2

/**
 * Both buttons span the full width inside 16dp of horizontal padding.
 */
@Composable
private fun LoyaltyErrorComposable(
    dismissible: Boolean,
    showPersonalization: Boolean,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Retry is disabled while dismissible is set
        AppButton(
            text = stringResource(R.string.generic_error_button).uppercase(),
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Primary,
            textColor = AppColors.OnPrimary,
            disabledColor = AppColors.Disabled,
            disabledTextColor = AppColors.OnPrimary,
            enabled = !dismissible,
            textStyle = AppTypography.T30.copy(fontWeight = p_2.C0),
        )

        // The personalization button calls onDismiss, not onRetry, and stays enabled whatever
        // dismissible is.
        if(showPersonalization) {
            // The 8dp gap is added only with the second button, so a lone retry button has no
            // space under it.
            Spacer(modifier = Modifier.height(8.dp))
            // Both labels are uppercased, so the case of the resource text does not matter.
            AppButton(
                text = stringResource(R.string.loyalty_card_personalization_header, "").uppercase(),
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                textStyle = AppTypography.T30.copy(fontWeight = p_2.C0),
                color = AppColors.OnPrimary,
                textColor = AppColors.Primary
            )
        }
    }
}
