/*
 * Builds the guest return confirmation screen: RmaGuestConfirmScreen pulls the loading flag and
 * two actions from ReturnsGuestViewModel, and RmaGuestConfirmContent stays stateless, placing them
 * in a Scaffold around ReturnsGuestConfirmLambda.
 */
package com.renneno.ecommerce.ui.modules.account.rma.guest.confirm

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.components.SmallTopBar
import app.guestorder.ReturnsGuestConfirmLambda
import app.guestorder.ReturnsGuestViewModel
import theme.AppColors

@Composable
fun RmaGuestConfirmScreen(viewModel: ReturnsGuestViewModel) {
    // collectAsStateWithLifecycle recomposes on each loading change and stops collecting while the
    // lifecycle is below STARTED.
    RmaGuestConfirmContent(
        showBanner = viewModel.loading.collectAsStateWithLifecycle().value,
        onBack = viewModel::navigateToSource,
        onResend = viewModel::retryInitializeGuest
    )
}

@Composable
fun RmaGuestConfirmContent(
    showBanner: Boolean,
    onBack: () -> Unit,
    onResend: () -> Unit
) {
    // The innerPadding from the Scaffold keeps the body clear of the top bar.
    Scaffold(
        topBar = {
            SmallTopBar(
                title = stringResource(id = R.string.account_order_details_rma),
                backNavigationIconOnClick = onBack
            )
        },
        containerColor = AppColors.Swatch3

    ) { innerPadding ->
        ReturnsGuestConfirmLambda(showBanner, onResend, modifier = Modifier.padding(innerPadding))
    }
}
