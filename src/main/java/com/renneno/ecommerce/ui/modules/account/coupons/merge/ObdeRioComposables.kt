package com.renneno.ecommerce.ui.modules.account.coupons.merge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.compose.lambdas.CouponCard
import app.compose2.CouponClicked
import app.compose2.ObdeRioUiState
import common.MergeClicked
import components.AppButton
import components.AppTopBar
import pl.com.renneno.ecommerce.R

/** The merge screen's top bar (declared nowhere; written from ObdeRioContent's call): its title and a back arrow. */
@Composable
fun ContainerLayout(onBackClicked: () -> Unit) =
    AppTopBar(onNavigationClick = onBackClicked, title = stringResource(R.string.cart_coupons_merge))

/** The merge screen's body (declared nowhere): the header, the team coupons to tick, and MERGE for the ticked ones. */
@Composable
fun ScreenContent(paddingValues: PaddingValues, state: ObdeRioUiState, onEvent: (ObdeRioEvent) -> Unit) {
    Column(Modifier.padding(paddingValues).padding(16.dp).verticalScroll(rememberScrollState())) {
        ObdeRioHeader()
        state.coupons.forEach { coupon ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = coupon.id in state.selectedCouponIds, onCheckedChange = { onEvent(CouponClicked(coupon.id)) })
                CouponCard(coupon, Modifier.weight(1f)) { onEvent(CouponClicked(coupon.id)) }
            }
        }
        AppButton(
            text = stringResource(R.string.cart_coupons_merge).uppercase(),
            onClick = { onEvent(MergeClicked) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.selectedCouponIds.isNotEmpty() && !state.isLoading,
        )
    }
}

/** A label of the resources, which may carry simple HTML markup, as styled text. */
fun String.formatLabel(): AnnotatedString = AnnotatedString.fromHtml(this)
