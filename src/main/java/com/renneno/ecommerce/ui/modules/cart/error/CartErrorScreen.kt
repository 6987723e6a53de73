/*
 * Chooses and draws one of three cart error layouts. CartErrorScreen is the only part that touches
 * PaymentViewModel: it reads three flags and hands three navigation method references to
 * CartErrorContent, which works on plain values and lambdas. The PayPal express flag is checked
 * first and yields a black screen with only a retry button back to the source. Otherwise
 * express-only carts, or carts without preferences, get the guest message with a home button to
 * the dashboard. All other carts get the logged-in message with a button to the orders list.
 */
package com.renneno.ecommerce.ui.modules.cart.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import app.cart.error.PaymentViewModel
import formatting.toAnnotatedString
import java.util.Locale
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun CartErrorScreen(viewModel: PaymentViewModel) {
    // Method references are passed instead of the view model, so the composables below can be
    // called with plain values.
    CartErrorContent(
        hasPreferences = viewModel.hasPreferences,
        isExpressOnly = viewModel.isExpressOnly,
        isPaypalExpress = viewModel.isPaypalExpress,
        onNavigateToSource = viewModel::navigateToSource,
        onNavigateToDashboard = viewModel::navigateToDashboard,
        onNavigateToOrders = viewModel::navigateToOrders,
    )
}

@Composable
fun CartErrorContent(
    hasPreferences: Boolean,
    isExpressOnly: Boolean,
    isPaypalExpress: Boolean,
    onNavigateToSource: () -> Unit,
    onNavigateToDashboard: () -> Unit,
    onNavigateToOrders: () -> Unit,
) {
    // This flag outranks the other two: with isPaypalExpress true and hasPreferences false, only
    // the retry layout appears.
    if (isPaypalExpress) {
        CartErrorScaffold(onNavigateToSource)
    } else {
        Scaffold(
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when {
                    // Truth table: isExpressOnly true gives the recoverable guest text whatever
                    // hasPreferences is; isExpressOnly false with hasPreferences false gives the
                    // unrecoverable guest text; only isExpressOnly false with hasPreferences true
                    // reaches the logged-in branch.
                    isExpressOnly || !hasPreferences -> {
                        GuestCartError(
                            onClick = onNavigateToDashboard,
                            isRecoverable = isExpressOnly,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    else -> {
                        LoggedInCartError(
                            onClick = onNavigateToOrders,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun GuestCartError(
    onClick: () -> Unit,
    isRecoverable: Boolean,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.cart_error_guest_title).uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Black,
            textAlign = TextAlign.Center,
            style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold),
        )

        // The parent's spacedBy applies only between its own children, so these fixed 24dp spacers
        // are the only gaps inside this column.
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.cart_error_guest_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Swatch15,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(
                if (isRecoverable) {
                    R.string.cart_error_guest_description_recoverable
                } else {
                    R.string.cart_error_guest_description_unrecoverable
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Swatch15,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.cart_error_guest_footer).toAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Swatch15,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The button only forwards taps; CartErrorContent wires it to navigateToDashboard.
        ElevatedButton(
            text = stringResource(R.string.general_home_page).uppercase(Locale.ROOT),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun LoggedInCartError(onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.cart_error_logged_in_title).uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Black,
            textAlign = TextAlign.Center,
            style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.cart_error_logged_in_description),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Swatch15,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium,
        )

        Spacer(modifier = Modifier.height(24.dp))

        ElevatedButton(
            text = stringResource(R.string.cart_error_logged_in_orders).uppercase(Locale.ROOT),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun CartErrorScaffold(onNavigateToSource: () -> Unit) {
    Scaffold(
        containerColor = AppColors.Black,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 16dp spacer plus the parent's 16dp spacedBy gap places the button 32dp below
            // the top padding edge.
            Spacer(modifier = Modifier.height(16.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElevatedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onNavigateToSource,
                    text = stringResource(id = R.string.cart_error_paypal_retry),
                )
            }
        }
    }
}
