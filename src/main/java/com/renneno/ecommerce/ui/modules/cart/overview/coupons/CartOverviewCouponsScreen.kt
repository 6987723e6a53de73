/*
 * Draws the checkout coupons screen from the view model's state and sends every tap back as a
 * CartOverviewCouponsEvent. The entry point collects the state flow and hands it, with the view
 * model's onEvent, to a stateless content composable. The content shows the shared code input, a
 * success line, the page tabs and the coupon cards of the chosen page. CouponCodeInput is also
 * reused by the discount code dialog.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.lambdas.CouponCard
import app.coupons.ApplyDiscountCouponClicked
import app.coupons.CartOverviewCouponsEvent
import app.coupons.CartOverviewCouponsUiState
import app.coupons.ClearCouponCodeInput
import app.coupons.CodeChanged
import app.coupons.CodeInputFocused
import app.coupons.CouponClicked
import app.coupons.PromotionalActivityClicked
import app.coupons.TabClicked
import buttons.PrimaryButton
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/** The checkout's coupons screen (written from the fragment's call and the compiled lambdas' calls). */
@Composable
fun CartOverviewCouponsScreen(viewModel: CartOverviewCouponsViewModel) {
    // Collection follows the lifecycle, so the state is read only while the screen is at least
    // started.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    CartOverviewCouponsContent(state, viewModel::onEvent)
}

/** The code input, then (for a signed-in customer) the tabs of their coupons and the activities. */
@Composable
fun CartOverviewCouponsContent(state: CartOverviewCouponsUiState, onEvent: (CartOverviewCouponsEvent) -> Unit) {
    // The padding comes after the scroll modifier, so it scrolls with the content.
    Column(Modifier.fillMaxSize().background(AppColors.surface).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.cart_coupons_title), color = AppColors.textPrimary, style = AppTextStyles.title16)
        Text(stringResource(R.string.cart_coupons_type_or_choose_code), Modifier.padding(top = 8.dp), color = AppColors.textPrimary, style = AppTextStyles.body12)
        // Focus sends CodeInputFocused, which the view model answers by clearing the code error.
        CouponCodeInput(
            state.manualCode, state.codeError, state.isLoading,
            { onEvent(CodeChanged(it)) }, { onEvent(ApplyDiscountCouponClicked) }, { onEvent(ClearCouponCodeInput) }, { onEvent(CodeInputFocused) },
        )
        if (state.isSuccess) {
            Text(stringResource(R.string.cart_discount_code_applied), Modifier.padding(top = 8.dp), color = AppColors.green01873C, style = AppTextStyles.body12)
        }
        if (state.showCouponTabs) Row(Modifier.padding(top = 16.dp)) {
            // Draws one button per page, in the enum's order. The chosen page is drawn in the
            // primary colour and the others in the secondary one.
            AccountCouponsPageType.entries.forEach { page ->
                TextButton(onClick = { onEvent(TabClicked(page)) }) {
                    Text(stringResource(page.titleRes), color = if (page == state.selectedPage) AppColors.textPrimary else AppColors.textSecondary)
                }
            }
        }
        // Every page other than ACTIVE_COUPONS shows possibleCoupons. While the tabs are hidden,
        // no tab event is sent, so the selected page stays on the active coupons.
        val coupons = if (state.selectedPage == AccountCouponsPageType.ACTIVE_COUPONS) state.activeCoupons else state.possibleCoupons
        coupons.forEach { coupon ->
            CouponCard(coupon, Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // The same page check picks the event: a card on the active page sends
                // CouponClicked, and any other sends PromotionalActivityClicked. Both carry the
                // card's id, which the view model looks up and ignores if it is absent.
                onEvent(if (state.selectedPage == AccountCouponsPageType.ACTIVE_COUPONS) CouponClicked(coupon.id) else PromotionalActivityClicked(coupon.id))
            }
        }
    }
}

/** The code, cleared or applied; a refused code shows the cart's message under it. */
@Composable
fun CouponCodeInput(
    code: String,
    error: String?,
    isLoading: Boolean,
    onCodeChange: (String) -> Unit,
    onApply: () -> Unit,
    onClear: () -> Unit,
    onFocus: () -> Unit,
) {
    // The field is disabled while loading, so the code can't change during an apply. onFocus fires
    // only when focus is gained, and the clear button appears only for a non-empty code.
    OutlinedTextField(
        value = code,
        onValueChange = onCodeChange,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp).onFocusChanged { if (it.isFocused) onFocus() },
        enabled = !isLoading,
        label = { Text(stringResource(R.string.cart_discount_code_hint)) },
        trailingIcon = { if (code.isNotEmpty()) TextButton(onClick = onClear) { Text(stringResource(R.string.cart_discount_code_clear)) } },
        isError = error != null,
        singleLine = true,
    )
    // A non-null error both marks the field and adds its text under it.
    error?.let { Text(it, Modifier.padding(top = 8.dp), color = AppColors.error, style = AppTextStyles.body12) }
    // The label is uppercased without locale rules, because Kotlin's uppercase() with no argument
    // is locale-invariant.
    PrimaryButton(stringResource(R.string.cart_discount_code_apply).uppercase(), onApply, Modifier.fillMaxWidth().padding(top = 16.dp))
}
