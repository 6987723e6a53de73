/*
 * Renders the loyalty card preview screen from a state holder: LoyaltyCardPreviewScreen collects
 * the view model's UI state and hands it with the view model's onEvent to
 * LoyaltyCardPreviewContent, which lays out a top bar, the card and an optional grid of in-store
 * shortcut tiles. User taps never change state here; each one becomes a LoyaltyCardPreviewEvent
 * passed back through onEvent, and new state arrives by recomposition. The card takes its colours,
 * template type and level from the state's template and level, falling back to a basic,
 * transparent look when no template is present. A loading overlay covers everything while the
 * state reports loading.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.AppButton
import app.loyalty.LoyaltyCardPreviewUiState as LoyaltyCardPreviewState
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay as LoadingOverlay
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType
import html.htmlToAnnotatedString
import pl.com.renneno.ecommerce.R
import strings.capitalizeFirstLetter as capitalizeFirst
import theme.AppColors
import theme.AppRipple
import theme.AppTextStyles

/**
 * Draws the card itself: a header, a discount line, a button showing os that fires onQrCodeClick,
 * and os again as a centred headline. The showQrCode flag is passed to the header as isHovered, so
 * it only decides whether the personalization button appears.
 */
@Composable
fun LoyaltyCardPreviewCard(
    currentLevel: LoyaltyLevel?,
    templateType: LoyaltyCardTemplateType,
    showQrCode: Boolean,
    os: String,
    loyaltyCardPreferenceBgTopColor: Color,
    loyaltyCardPreferenceBgBottomColor: Color,
    textColor: String?,
    onPersonalizeClick: () -> Unit,
    onQrCodeClick: () -> Unit,
    inFlowScreensGraphSpeakDestination: Modifier,
) {
    // Levels without their own value fall back to a 5% discount
    val discount = currentLevel?.discount() ?: "5%"
    // Both gradient ends are animated, so a template change fades the card between colours instead
    // of switching at once.
    val topColor by animateColorAsState(loyaltyCardPreferenceBgTopColor)
    val bottomColor by animateColorAsState(loyaltyCardPreferenceBgBottomColor)
    // The gradient is drawn behind after clip, so it fills the rounded 12dp shape; padding comes
    // last, so only the content is inset by 24dp while gradient and border cover the full card.
    Column(
        modifier = inFlowScreensGraphSpeakDestination
            .clip(RoundedCornerShape(12.dp))
            .drawBehind { drawRect(Brush.verticalGradient(listOf(topColor, bottomColor))) }
            .border(1.dp, AppColors.textPrimary.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .padding(24.dp),
    ) {
        LoyaltyCardHeader(currentLevel, templateType, showQrCode, onPersonalizeClick)
        Spacer(modifier = Modifier.height(16.dp))
        // The extra line shows only for a non-null, non-blank textColor; LoyaltyCardPreviewContent
        // passes null, so on that screen it stays hidden.
        AnimatedVisibility(
            visible = !textColor.isNullOrBlank(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            Text(text = textColor.orEmpty())
        }
        // The discount, such as the "5%" fallback, is put into the string resource, which is then
        // parsed as HTML into styled text.
        Text(
            text = htmlToAnnotatedString(
                stringResource(R.string.loyalty_program_card_preview_discount_info, discount),
            ),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            style = AppTextStyles.body,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            onClick = onQrCodeClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.textPrimary),
        ) {
            Text(text = os)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = os,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.headline.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

/**
 * Shows the level title and a logo on the left and, when isHovered is true, a personalization
 * button pushed to the far right that calls path.
 */
@Composable
fun LoyaltyCardHeader(
    currentLevel: LoyaltyLevel?,
    templateType: LoyaltyCardTemplateType,
    isHovered: Boolean,
    path: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Column {
            // With a level, the title is the HTML level header with the level's displayName
            // capitalized by capitalizeFirst; without one it is the plain "your card" string,
            // wrapped so both branches give an AnnotatedString.
            val header = if (currentLevel != null) {
                htmlToAnnotatedString(
                    stringResource(
                        R.string.loyalty_program_level_card_level_header,
                        capitalizeFirst(currentLevel.displayName),
                    ),
                )
            } else {
                AnnotatedString(stringResource(R.string.loyalty_program_your_card))
            }
            Text(
                text = header,
                color = AppColors.textPrimary,
                fontSize = 12.sp,
                fontFamily = AppTextStyles.fontFamily,
                lineHeight = 16.sp,
            )
            // MILITARY is tested before isTeamTemplate, so a military template gets the military
            // logo even if it also counts as a team template; without a level the default logo is
            // used whatever the template.
            if (currentLevel != null && templateType == LoyaltyCardTemplateType.MILITARY) {
                Spacer(modifier = Modifier.height(5.dp))
                Image(
                    painter = painterResource(R.drawable.img_4f_team_military_logo),
                    contentDescription = null,
                    modifier = Modifier.size(150.dp, 14.dp),
                )
            } else if (currentLevel != null && templateType.isTeamTemplate) {
                Spacer(modifier = Modifier.height(7.dp))
                Image(
                    painter = painterResource(R.drawable.img_4f_team_logo),
                    contentDescription = null,
                    modifier = Modifier.size(91.dp, 12.dp),
                )
            } else {
                Spacer(modifier = Modifier.height(2.dp))
                Image(
                    painter = painterResource(R.drawable.ic_dashboard_logo),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp, 24.dp),
                )
            }
        }
        // The weighted spacer takes all the free width, pushing the optional button to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        if (isHovered) {
            AppButton(
                text = stringResource(R.string.loyalty_program_card_preview_personalization),
                onClick = path,
                shape = CircleShape,
                containerColor = Color.Transparent,
                contentColor = AppColors.textPrimary,
                textStyle = AppTextStyles.title,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}

@Composable
fun LoyaltyCardPreviewScreen(
    viewModel: LoyaltyCardPreviewViewModel,
) {
    // Lifecycle-aware collection stops reading the state while the screen is below the started
    // state, and the delegate recomposes the content on each new value.
    val state by viewModel.uiStateHolder.collectAsStateWithLifecycle()
    LoyaltyCardPreviewContent(viewModel::onEvent, state)
}

/**
 * The loading overlay comes after the top bar, card and store tiles in the Box, so it is drawn over them.
 */
@Composable
fun LoyaltyCardPreviewContent(
    onEvent: (LoyaltyCardPreviewEvent) -> Unit,
    state: LoyaltyCardPreviewState,
) {
    Box {
        // The whole screen, including the top bar, scrolls as one column.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The custom ripple configuration is provided only around the top bar, so the card and
            // tiles keep the default ripple.
            CompositionLocalProvider(LocalRippleConfiguration provides AppRipple.configuration) {
                LoyaltyCardPreviewTopBar(onClose = { onEvent(LoyaltyCardPreviewEvent.Close) })
            }
            Column(modifier = Modifier.padding(16.dp)) {
                // Without a template (not loaded, or none in this language) the card has the basic look, uncoloured.
                LoyaltyCardPreviewCard(
                    currentLevel = state.level,
                    templateType = state.template?.type ?: LoyaltyCardTemplateType.BASIC,
                    showQrCode = state.isPersonalizationVisible,
                    os = state.barcode,
                    loyaltyCardPreferenceBgTopColor = state.template?.fistBackgroundColor ?: Color.Transparent,
                    loyaltyCardPreferenceBgBottomColor = state.template?.secondBackgroundColor ?: Color.Transparent,
                    textColor = null,
                    onPersonalizeClick = { onEvent(loyalty.LoyaltyCardPreviewEvent.Personalization) },
                    onQrCodeClick = { onEvent(loyalty.LoyaltyCardPreviewEvent.ShowQr) },
                    inFlowScreensGraphSpeakDestination = Modifier,
                )
                // The shortcut grid and its 24dp gap above it are left out entirely unless the
                // state enables them.
                if (state.isUsefulInStoreVisible) {
                    Spacer(modifier = Modifier.height(24.dp))
                    UsefulStoreSection(
                        onCouponsClick = { onEvent(loyalty.LoyaltyCardPreviewEvent.CouponGroups) },
                        onOrdersClick = { onEvent(loyalty.LoyaltyCardPreviewEvent.OrderList) },
                        onSeeClick = { onEvent(loyalty.LoyaltyCardPreviewEvent.BrileMexSearch) },
                        onReceiptClick = { onEvent(loyalty.LoyaltyCardPreviewEvent.ReceiptStart) },
                        onScanClick = { onEvent(loyalty.LoyaltyCardPreviewEvent.Scanner) },
                        showSee = state.isBrileMexVisible,
                    )
                }
            }
        }
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}

@Composable
fun LoyaltyCardPreviewTopBar(
    onClose: () -> Unit,
) {
    // SpaceBetween puts the spacer, title and close button at the start, middle and end of the
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Balances the close button so the title stays centered
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = stringResource(R.string.loyalty_program_your_card),
            color = AppColors.textPrimary,
            style = AppTextStyles.title.copy(fontWeight = FontWeight.SemiBold),
        )
        IconButton(onClick = onClose, modifier = Modifier.size(24.dp)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Lays out the shortcut tiles in two rows under a header: coupons, orders and, when showSee is
 * true, a third tile on the first row; receipt and scan on the second.
 */
@Composable
fun UsefulStoreSection(
    onCouponsClick: () -> Unit,
    onOrdersClick: () -> Unit,
    onSeeClick: () -> Unit,
    onReceiptClick: () -> Unit,
    onScanClick: () -> Unit,
    showSee: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.loyalty_card_preview_useful_store_header),
            color = AppColors.textPrimary,
            style = AppTextStyles.title.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Every tile has weight 1f, so tiles share the row width equally after the 8dp gaps: with
        // 328dp of width, two tiles get 160dp each and three tiles get 104dp each.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            UsefulStoreTile(
                R.drawable.ic_account_coupon,
                stringResource(R.string.clothes_machine_start_coupons),
                onCouponsClick,
                Modifier.weight(1f),
            )
            UsefulStoreTile(
                R.drawable.ic_package,
                stringResource(R.string.loyalty_card_preview_useful_store_orders),
                onOrdersClick,
                Modifier.weight(1f),
            )
            // When showSee is false the row holds only two tiles, which then widen to half the row
            // each rather than leaving an empty slot.
            if (showSee) {
                UsefulStoreTile(
                    R.drawable.ic_dashboard_logo,
                    stringResource(R.string.loyalty_card_preview_useful_store_see),
                    onSeeClick,
                    Modifier.weight(1f),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The second row always holds two tiles, so they line up with the first row only when
        // showSee is false.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            UsefulStoreTile(
                R.drawable.ic_receipt,
                stringResource(R.string.loyalty_card_preview_useful_store_receipt),
                onReceiptClick,
                Modifier.weight(1f),
            )
            UsefulStoreTile(
                R.drawable.ic_scanner,
                stringResource(R.string.loyalty_card_preview_useful_store_scan),
                onScanClick,
                Modifier.weight(1f),
            )
        }
    }
}

/**
 * Draws one shortcut tile: a centred icon above centred text, all clickable, with a border and a
 * top-to-bottom fade; the caller's modifier comes first, so its weight sets the tile's width.
 */
@Composable
fun UsefulStoreTile(
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // defaultMinSize keeps tiles at least 104dp tall but lets longer text grow them; clickable is
    // applied before padding, so the padded area also reacts to taps.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = 104.dp)
            .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
            .background(
                Brush.verticalGradient(listOf(Color(0xFF1D1E1E), Color.Transparent)),
                RoundedCornerShape(8.dp),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.textPrimary,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = text,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.body.copy(fontWeight = FontWeight.Medium),
        )
    }
}
