/*
 * Renders the dialog that asks whether to remove sold-out products from the cart. CartRemoveDialog
 * binds the stateless content to CartViewModel. The secondary "no" button calls navigateToSource,
 * and the primary confirm button calls removeSoldOutProductsFromCart.
 */
package com.renneno.ecommerce.ui.modules.cart.remove

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.cart.CartViewModel
import buttons.PrimaryButton
import buttons.SecondaryButton
import pl.com.renneno.ecommerce.R
import theme.dialogBackground
import theme.overline

@Composable
fun CartRemoveDialog(viewModel: CartViewModel) {
    CartRemoveDialogContent(
        onNoClick = viewModel::navigateToSource,
        onConfirmClick = { viewModel.removeSoldOutProductsFromCart() },
    )
}

@Composable
fun CartRemoveDialogContent(onNoClick: () -> Unit, onConfirmClick: () -> Unit) {

    // A full-width column on the dialog background, stacking title, "no" and confirm from top to
    // bottom.
    Column(
        modifier = Modifier.fillMaxWidth().background(dialogBackground)
    ) {
        // The title is centred and bold, with 36dp above it and 16dp at each side.
        Text(
            stringResource(R.string.cart_remove_title),
            modifier = Modifier.fillMaxWidth().padding(top = 36.dp).padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = overline.copy(fontWeight = FontWeight.Bold),
        )

        SecondaryButton(
            stringResource(R.string.general_no).uppercase(),
            onNoClick,
            Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 16.dp),
        )

        PrimaryButton(
            stringResource(R.string.cart_remove_confirm),
            onConfirmClick,
            Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp).padding(horizontal = 16.dp),
        )
    }
}
