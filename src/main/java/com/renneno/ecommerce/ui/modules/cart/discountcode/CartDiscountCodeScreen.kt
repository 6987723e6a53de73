/*
 * Shows the discount code form from the view model's state flow, recomposing on each new state.
 * Four callable references to the view model carry the input's edits, the clear, the apply and the
 * coupons link, and they are kept across recompositions. The shared CouponCodeInput draws the
 * field, its error and the apply button. A confirmation line follows once the state reports
 * success.
 */
package com.renneno.ecommerce.ui.modules.cart.discountcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cartdiscount.CartDiscountCodeViewModel
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CouponCodeInput
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * The discount code form (written from the dialog's call): the code, cleared or edited through the view model's
 * references, applied at the cart; a refused code shows the cart's message, an applied one a confirmation. Its
 * coupons link opens the customer's coupon list (CouponsReference).
 */
@Composable
fun CartDiscountCodeBottomDialog(viewModel: CartDiscountCodeViewModel) {
    // Each new state recomposes the form.
    val state by viewModel.state.collectAsState()
    val owner = CartDiscountCodeViewModel::class.java
    // Each reference is remembered with the view model as its key, so a recomposition reuses it
    // and only a different view model builds new ones.
    val onCodeChange = remember(viewModel) { CodeChangeReference(1, viewModel, owner, "onCodeChange", "onCodeChange(Ljava/lang/String;)V", 0) }
    val onClear = remember(viewModel) { ClearCodeReference(0, viewModel, owner, "clearCode", "clearCode()V", 0) }
    val onApply = remember(viewModel) { ApplyCodeReference(0, viewModel, owner, "applyDiscountCouponInCart", "applyDiscountCouponInCart()V", 0) }
    val onCoupons = remember(viewModel) { CouponsReference(0, viewModel, owner, "navigateToCoupons", "navigateToCoupons()V", 0) }
    Column(Modifier.fillMaxWidth().background(AppColors.surface).padding(16.dp)) {
        Text(stringResource(R.string.cart_discount_code_title), color = AppColors.textPrimary, style = AppTextStyles.title16)
        // The focus callback is empty here, so focusing the field leaves the current error in
        // place.
        CouponCodeInput(state.code, state.errorMessage, state.isLoading, { onCodeChange(it) }, { onApply() }, { onClear() }, {})
        TextButton(onClick = { onCoupons() }) { Text(stringResource(R.string.cart_discount_code_your_coupons), color = AppColors.textPrimary) }
        // When isSuccess is true, the green confirmation is added under the link; when it is
        // false, nothing is drawn.
        if (state.isSuccess) {
            Text(stringResource(R.string.cart_discount_code_applied), Modifier.padding(top = 8.dp), color = AppColors.green01873C, style = AppTextStyles.body12)
        }
    }
}
