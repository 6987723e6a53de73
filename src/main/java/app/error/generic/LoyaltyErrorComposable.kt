/*
 * Draws the loyalty error actions as a full-width column with 16dp horizontal padding. A retry
 * button is always shown, and a second button with inverted colours appears below it only when
 * showPersonalization is true. The second button calls onDismiss rather than a callback of its
 * own.
 */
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

import app.ui.compose4.ElevatedButton as AppButton
import theme.AppColors
import theme.AppTextStyles

import pl.com.renneno.ecommerce.R


@Composable
fun LoyaltyErrorComposable(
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
            containerColor = AppColors.primary,
            contentColor = AppColors.onPrimary,
            basePrice = AppColors.textHint,
            productPrice = AppColors.onPrimary,
            listPrice = !dismissible,
            style = AppTextStyles.display32.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
        )

        if(showPersonalization) {
            // The 8dp gap is added together with the second button, so a lone retry button has no
            // trailing space.
            Spacer(modifier = Modifier.height(8.dp))
            // An empty string is passed as the format argument, so any placeholder in the header
            // string is filled with nothing before the label is uppercased.
            AppButton(
                text = stringResource(R.string.loyalty_card_personalization_header, "").uppercase(),
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                style = AppTextStyles.display32.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
                containerColor = AppColors.onPrimary,
                contentColor = AppColors.primary
            )
        }
    }
}
