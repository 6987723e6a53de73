/*
 * Builds the scrollable coupon details panel, topped by a drag handle, from a
 * CouponDetailsUiState. CouponDetailsDialog collects the view model's state and passes it to
 * CouponDetailsContent, wiring every user action to a view model method reference. The composables
 * keep only local UI state: the refer-a-friend acceptance checkbox and a notification permission
 * request. CouponDetailsContent sends activity coupons to ActivityContent, which draws
 * CouponHeader, InfoSection rows and at most one action button. Every other coupon type goes to
 * CouponDetailsInfo, which draws ValidityInfo and then instructions chosen by CouponType. A
 * progress overlay is stacked above either branch while the state reports loading.
 */
@file:JvmName("CouponDetailsDialogKt")

package com.renneno.ecommerce.ui.modules.account.coupons.details

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.api.models.PromotionalActivityDescription
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.account.composables.CouponTheme
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import app.ui.compose4.LabeledCheckbox
import buttons.PrimaryButton
import account.coupons.CouponDetailsUiState
import java.time.ZonedDateTime
import java.util.Locale
import pl.com.renneno.ecommerce.R
import widgets.HandleBar as DragHandle
import theme.AppColors
import theme.AppTextStyles
import app.paging.createPagingFlow
import app.paging.createPagingFlowWithConfig
import app.paging.formatZonedDateTime as formatToString

/**
 * Stateless entry point that renders whatever the state holds. When state.coupon is null, only the
 * drag handle and the spacer under it are drawn. For any type other than ACTIVITY, both state.code
 * and state.couponType must be non-null or the body stays empty.
 */
@Composable
fun CouponDetailsContent(
    state: CouponDetailsUiState,
    onApplyCoupon: () -> Unit,
    onShareLink: () -> Unit,
    onFillMilitaryForm: () -> Unit,
    onFillStudentForm: () -> Unit,
    onPermissionResult: (Boolean) -> Unit,
    onShowProducts: () -> Unit,
    onRegulationsClick: (String) -> Unit,
    onLoyaltyCardPreview: () -> Unit,
    onGoHome: () -> Unit
) {
    // The Box exists so the loading overlay, emitted after the Column, is drawn on top of it and
    // can size itself to it.
    Box {
        // The nested scroll interop connection comes before verticalScroll so scroll deltas can be
        // shared with a View-based parent that supports nested scrolling. The padding comes after
        // verticalScroll, so it scrolls with the content instead of framing a fixed viewport.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.White, RectangleShape)
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
        ) {
            DragHandle(
                alignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .size(64.dp, 4.dp)
                    .background(AppColors.Handle, CircleShape)
            )
            Spacer(modifier = Modifier.height(16.dp))

            // A null couponType is not ACTIVITY, so it falls into the else branch, where the
            // non-null check then hides the details.
            state.coupon?.let { model ->
                when (state.couponType) {
                    // A null regulationTitle becomes an empty string, which leaves the acceptance
                    // link with no visible text.
                    CouponType.ACTIVITY -> ActivityContent(
                        onShareLink = onShareLink,
                        onFillMilitaryForm = onFillMilitaryForm,
                        onFillStudentForm = onFillStudentForm,
                        onPermissionResult = onPermissionResult,
                        onShowProducts = onShowProducts,
                        onRegulationsClick = onRegulationsClick,
                        onGoHome = onGoHome,
                        model = model,
                        activity = state.promotionalActivity,
                        regulationTitle = state.regulationTitle.orEmpty()
                    )

                    else -> {
                        if (state.code != null && state.couponType != null) {
                            CouponDetailsInfo(
                                onApplyCoupon = onApplyCoupon,
                                onLoyaltyCardPreview = onLoyaltyCardPreview,
                                model = model,
                                code = state.code,
                                type = state.couponType,
                            )
                        }
                    }
                }
            }
        }

        // matchParentSize takes the Box's size, which the Column alone determines. The overlay
        // therefore covers exactly the content without changing how the Box is measured.
        if (state.isLoading) {
            ProgressOverlay(Modifier.matchParentSize())
        }
    }
}

/**
 * Renders an activity-based coupon, where activity may be null. In that case the header falls back
 * to the model's header, the description title and sections are empty, and no button appears. Each
 * button block tests a different PromotionalActivityType value, so at most one action is shown for
 * any activity.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ActivityContent(
    onShareLink: () -> Unit,
    onFillMilitaryForm: () -> Unit,
    onFillStudentForm: () -> Unit,
    onPermissionResult: (Boolean) -> Unit,
    onShowProducts: () -> Unit,
    onRegulationsClick: (String) -> Unit,
    onGoHome: () -> Unit,
    model: CouponUiModel,
    activity: PromotionalActivity?,
    regulationTitle: String
) {
    val description: PromotionalActivityDescription? = activity?.howToUseDescription
    Column {
        // Only MILITARY_PRIZE shows the activity's own name, with a null name shown as empty.
        // Every other case uses the model header. Uppercasing with Locale.ROOT keeps the result
        // independent of the device locale, so letters such as 'i' are not mapped by
        // locale-specific rules.
        CouponHeader(
            title = if (activity?.type == PromotionalActivityType.MILITARY_PRIZE)
                activity.name.orEmpty().uppercase(Locale.ROOT)
            else model.header.resolveComposable().uppercase(Locale.ROOT),
            description = model.description,
            isSingleUse = model.isSingleUse,
            time = model.validTo
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The title Text is emitted even when the description or its title is null. It then shows
        // an empty string but still takes a line of layout.
        Text(
            text = description?.title?.uppercase(Locale.ROOT).orEmpty(),
            modifier = Modifier
                .fillMaxWidth(),
            style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black
        )
        Spacer(modifier = Modifier.height(16.dp))
        // spacedBy inserts 16dp only between sections, so a single section or an empty list adds
        // no extra gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            description?.sections?.forEach { section ->
                InfoSection(
                    title = section.title,
                    description = section.description,
                    emoji = section.emoji
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        if (activity?.type == PromotionalActivityType.REFER_A_FRIEND) {
            // Plain remember, with no keys, keeps the tick across recompositions. The tick resets
            // to unchecked whenever this block leaves composition, for example when the activity
            // type changes. It is not saved across configuration changes.
            val isChecked = remember { mutableStateOf(false) }
            // The regulation title is wrapped in an anchor so the link builder can turn it into a
            // clickable span; the href value is ignored because the click handler always opens the
            // activity's regulations (by their id) instead.
            val checkboxText = stringResource(R.string.general_accept) + " " +
                "<a href=\"#\">${regulationTitle}</a>"
            // Keyed on the activity and callback so the lambda is rebuilt only when either
            // changes, not on every recomposition. A null regulations id is passed on as an empty
            // string.
            val onLinkClick = remember(activity, onRegulationsClick) {
                { _: Any? -> onRegulationsClick(activity.externalRegulationsId.orEmpty()) }
            }
            // The label is rebuilt from checkboxText on each recomposition through
            // createPagingFlow, which receives the remembered click lambda and an underlined black
            // span style for the link. Toggling the box flips the remembered flag, and that flag
            // drives both the checkbox and the share button.
            LabeledCheckbox(
                checked = isChecked.value,
                onClick = { isChecked.value = !isChecked.value },
                label = checkboxText.createPagingFlow(
                    onLinkClick,
                    SpanStyle(color = AppColors.Black, textDecoration = TextDecoration.Underline)
                ),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Black,
                style = AppTextStyles.bodyLarge
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Sending the referral link stays disabled until the regulations checkbox is ticked.
            PrimaryButton(
                text = stringResource(R.string.coupon_details_send_link_button)
                    .uppercase(Locale.ROOT),
                onClick = onShareLink,
                modifier = Modifier.fillMaxWidth(),
                enabled = isChecked.value
            )
        }
        // Shares the fill-form label with the student branch but calls the military form callback.
        if (activity?.type == PromotionalActivityType.MILITARY_PRIZE) {
            PrimaryButton(
                text = stringResource(R.string.general_fill_form)
                    .uppercase(Locale.ROOT),
                onClick = onFillMilitaryForm,
                modifier = Modifier.fillMaxWidth()
            )
        }
        if (activity?.type == PromotionalActivityType.VERIFY_STUDENT_STATUS) {
            PrimaryButton(
                text = stringResource(R.string.general_fill_form)
                    .uppercase(Locale.ROOT),
                onClick = onFillStudentForm,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Accompanist's rememberPermissionState keeps the POST_NOTIFICATIONS request state across
        // recompositions. It reports the grant result to onPermissionResult as a Boolean, and the
        // view model decides what follows.
        if (activity?.type == PromotionalActivityType.ADD_PUSH_AGREEMENT) {
            val notificationPermissionState =
                rememberPermissionState(
                    Manifest.permission.POST_NOTIFICATIONS,
                    onPermissionResult = onPermissionResult
                )
            // Each click launches the system permission request again. The button does not check
            // whether the permission is already granted.
            PrimaryButton(
                text = stringResource(R.string.general_turning_on)
                    .uppercase(Locale.ROOT),
                onClick = notificationPermissionState::launchPermissionRequest,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // All four product and category activity types share the same products button and
        // callback.
        if (activity?.type == PromotionalActivityType.PRODUCTS_PER_ITEM ||
            activity?.type == PromotionalActivityType.PRODUCTS_ONLY_ONCE ||
            activity?.type == PromotionalActivityType.CATEGORY_PER_ITEM ||
            activity?.type == PromotionalActivityType.CATEGORY_ONLY_ONCE
        ) {
            PrimaryButton(
                text = stringResource(R.string.coupon_details_show_products)
                    .uppercase(Locale.ROOT),
                onClick = onShowProducts,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The label is the home page string, and the click goes through onGoHome, which
        // CouponDetailsDialog wires to the view model's navigateToStickers.
        if (activity?.type == PromotionalActivityType.STICKERS_COLLECTION) {
            PrimaryButton(
                text = stringResource(R.string.general_home_page)
                    .uppercase(Locale.ROOT),
                onClick = onGoHome,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Draws one how-to-use row whose emoji, title and description are each optional. Null or blank
 * parts are skipped, so a section with all three blank produces an empty Row.
 */
@Composable
fun InfoSection(
    title: String?,
    description: String?,
    emoji: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (!emoji.isNullOrBlank()) {
            Text(text = emoji, style = AppTextStyles.bodyMedium)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // weight(1f) lets the text column take only the width left after the emoji, so long text
        // wraps instead of pushing the row past the screen.
        Column(modifier = Modifier.weight(1f)) {
            if (!title.isNullOrBlank()) {
                Text(
                    text = title,
                    color = AppColors.Black,
                    style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
                )
            }
            if (!description.isNullOrBlank()) {
                Text(
                    text = description.createPagingFlowWithConfig(),
                    color = AppColors.Black,
                    style = AppTextStyles.bodyLarge
                )
            }
        }
    }
}

/**
 * Chooses instructions by coupon type. OFFLINE shows only the offline text. BOTH shows the offline
 * text, then the online text and the apply button. ONLINE with a loyalty card shows the card text,
 * the card button, then the online text and the apply button. ONLINE without a card shows the
 * online text and the apply button. Any other type shows only the validity box and the heading.
 */
@Composable
fun CouponDetailsInfo(
    onApplyCoupon: () -> Unit,
    onLoyaltyCardPreview: () -> Unit,
    model: CouponUiModel,
    code: String,
    type: CouponType,
) {
    Column {
        ValidityInfo(model, code, type)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.coupon_details_how_to_use_discount)
                .uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth(),
            style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column {
            // Because of the else-if, a BOTH coupon never shows the loyalty card block, even when
            // model.isWithLoyaltyCard is true.
            if (type == CouponType.OFFLINE || type == CouponType.BOTH) {
                Text(
                    text = (
                        stringResource(R.string.coupon_details_how_to_use_offline)
                    ).createPagingFlowWithConfig(),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTextStyles.bodyLarge,
                    color = AppColors.Black
                )
                Spacer(modifier = Modifier.height(24.dp))
            } else if (type == CouponType.ONLINE && model.isWithLoyaltyCard) {
                Text(
                    text = (
                        stringResource(id = R.string.coupon_details_how_to_use_offline_with_card)
                    ).createPagingFlowWithConfig(),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTextStyles.bodyLarge,
                    color = AppColors.Black
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The string resource is formatted with an empty argument and then trimmed, so
                // whitespace left around the unused placeholder is removed. For example, a
                // template "Header %1$s" becomes "Header ", which trims and uppercases to
                // "HEADER".
                val text = stringResource(id = R.string.loyalty_card_personalization_header, "")
                    .trim().uppercase(Locale.ROOT)
                PrimaryButton(
                    text = text,
                    onClick = onLoyaltyCardPreview,
                    shape = CircleShape,
                    contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                    textStyle = AppTextStyles.bodySmall.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            if (type == CouponType.ONLINE || type == CouponType.BOTH) {
                Text(
                    text = (
                        stringResource(R.string.coupon_details_how_to_use_online)
                    ).createPagingFlowWithConfig(),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTextStyles.bodyLarge,
                    color = AppColors.Black
                )
            }
        }
        // This uses the same condition as the online instructions, so the apply-in-cart button
        // appears exactly when online use is described.
        if (type == CouponType.ONLINE || type == CouponType.BOTH) {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            PrimaryButton(
                text = stringResource(R.string.coupon_item_use_in_app)
                    .uppercase(Locale.ROOT),
                onClick = onApplyCoupon,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Draws the coupon card in the model's own theme gradient, with its header, optional description,
 * at most one date line and the code. OFFLINE and BOTH coupons show the code in a white Card
 * followed by a selectable copy. Every other type shows only the selectable code.
 */
@Composable
fun ValidityInfo(
    model: CouponUiModel,
    code: String,
    type: CouponType,
) {
    val validFrom = model.validFrom
    val validTo = model.validTo
    Column(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        model.theme.startColor,
                        model.theme.endColor
                    )
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                color = Color(0xFFB6C9E6),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = model.header.resolveComposable(),
            style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold),
            color = AppColors.White
        )
        // A blank description skips both the text and its spacer, so the date follows the header
        // directly.
        if (model.description.isNotBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.description,
                style = AppTextStyles.bodyLarge,
                color = AppColors.White
            )
        }
        // validFrom takes priority: validTo is shown only when there is no start date. Dates use
        // the "dd.MM.yyyy" pattern, which gives a two-digit day and month and a four-digit year,
        // separated by dots.
        if (validFrom != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = (
                    stringResource(
                        R.string.coupon_valid_from,
                        validFrom.formatToString("dd.MM.yyyy")
                    )
                ).createPagingFlowWithConfig(),
                style = AppTextStyles.bodyLarge,
                color = AppColors.White
            )
        } else if (validTo != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = (
                    stringResource(
                        R.string.coupon_valid_to,
                        validTo.formatToString("dd.MM.yyyy")
                    )
                ).createPagingFlowWithConfig(),
                style = AppTextStyles.bodyLarge,
                color = AppColors.White
            )
        }
        // For types that are not offline, the extra 12dp spacer adds to this one, leaving 28dp
        // above the code instead of 16dp.
        Spacer(modifier = Modifier.height(16.dp))
        if (type != CouponType.OFFLINE && type != CouponType.BOTH) {
            Spacer(modifier = Modifier.height(12.dp))
            // SelectionContainer lets the user long-press to select and copy the code.
            SelectionContainer {
                Text(text = code)
            }
        } else {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.White)
            ) {
                Text(text = code)
            }
            Spacer(modifier = Modifier.height(4.dp))
            SelectionContainer {
                Text(text = code)
            }
        }
    }
}

/**
 * Binds the view model to the stateless content. Each callback is a method reference, so state
 * changes go back through the view model rather than being applied here.
 */
@Composable
fun CouponDetailsDialog(viewModel: CouponDetailsViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates are not consumed while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    CouponDetailsContent(
        state = state,
        onApplyCoupon = viewModel::applyCouponInCart,
        onShareLink = viewModel::shareReferFriendLink,
        onFillMilitaryForm = viewModel::navigateToMilitary,
        onFillStudentForm = viewModel::navigateToStudent,
        onPermissionResult = viewModel::onPermissionResult,
        onShowProducts = viewModel::navigateToProductList,
        onRegulationsClick = viewModel::navigateToRegulations,
        onLoyaltyCardPreview = viewModel::navigateToLoyaltyCardPreview,
        onGoHome = viewModel::navigateToStickers
    )
}

/**
 * Always uses the SPECIAL theme gradient, whatever the coupon's own theme is. The modifier
 * parameter is not applied. A single-use label takes priority over the end date, so time is shown
 * only for coupons that can be used more than once.
 */
@Composable
fun CouponHeader(
    title: String,
    description: String,
    isSingleUse: Boolean,
    time: ZonedDateTime?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        CouponTheme.SPECIAL.startColor,
                        CouponTheme.SPECIAL.endColor
                    )
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                color = Color(0xFFB6C9E6),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.fillMaxWidth(1f),
                text = title,
                style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold),
                color = AppColors.White
            )
            // This checks isNotEmpty rather than isNotBlank, so a whitespace-only description
            // still adds the 16dp spacer and an empty-looking line.
            if (description.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = description.createPagingFlowWithConfig(),
                    style = AppTextStyles.bodyLarge,
                    color = AppColors.White
                )
            }
            if (isSingleUse) {
                Spacer(modifier = Modifier.height(4.dp))
                val validFor = stringResource(R.string.coupon_single_use)
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = validFor,
                    style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
                    color = AppColors.White
                )
            } else if (time != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = (
                        stringResource(
                            R.string.coupon_promotion_active_to,
                            time.formatToString("dd.MM.yyyy")
                        )
                    ).createPagingFlowWithConfig(),
                    style = AppTextStyles.bodyLarge,
                    color = AppColors.White
                )
            }
        }

        Spacer(Modifier.height(20.dp))

        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it. Its size is fixed regardless of the card's width.
        Image(
            painter = painterResource(id = R.drawable.img_4f_team_logo),
            contentDescription = null,
            modifier = Modifier.size(92.dp, 12.dp)
        )
    }
}
