/*
 * Renders the loyalty program information screen in Jetpack Compose: a scrolling page over a
 * background image, a points-and-rules pager, a horizontal row of benefit cards for each level, an
 * expandable FAQ and a bottom action button. LoyaltyInfoScreen collects the view model's UI state
 * and passes it to LoyaltyInfoContent along with the view model's event handler. User actions go
 * back up as LoyaltyInfoEvent values, apart from FAQ expansion and scrolling, which stay local.
 * The selected tab lives in the UI state and is kept in step with the pager in both directions.
 * LoyaltyInfoTiers has two overloads: one draws the points/rules pager and the other the benefit
 * cards, which a FAQ link can scroll back to through a shared BringIntoViewRequester.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.PrimaryButton
import com.renneno.ecommerce.app.core.capitalizeFirst
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.common.utils.TextSource
import com.renneno.ecommerce.ui.common.utils.stringResource as textSourceResource
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import theme.AppColors
import theme.AppTextStyles
import html.parseHtml
import kotlinx.coroutines.launch
import app.loyalty.info.LoyaltyProgramInfoUiState
import app.loyalty.info.TabClicked
import loyaltyinfo.BackClicked
import loyaltyinfo.LoyaltyInfoEvent
import loyaltyinfo.OpenLoyaltyHistory
import loyaltyinfo.OpenMilitaryPrize
import loyaltyinfo.OpenReferAFriend
import loyaltyinfo.OpenRegistration
import theme.Swatch22
import theme.Swatch9
import theme.bodyLarge
import theme.buttonLarge
import pl.com.renneno.ecommerce.R

/**
 * Levels shown as benefit cards, left to right in this order; LevelBenefits picks each card's
 * lines by matching on these values.
 */
internal val levels = listOf(
    LoyaltyLevel.BRONZE,
    LoyaltyLevel.SILVER,
    LoyaltyLevel.GOLD,
    LoyaltyLevel.ELITE,
)

@Composable
internal fun LoyaltyInfoScreen(viewModel: LoyaltyInfoViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Passing the method reference keeps LoyaltyInfoContent independent of the view model, so it
    // can be driven by any state and handler.
    LoyaltyInfoContent(
        uiState = uiState.value,
        onAction = viewModel::onEvent,
    )
}

@Composable
internal fun LoyaltyInfoContent(
    uiState: LoyaltyProgramInfoUiState,
    onAction: (LoyaltyInfoEvent) -> Unit,
) {
    // Scope tied to this composition, used to run the suspending bringIntoView call from a click
    // callback; it is cancelled when the content leaves composition.
    val coroutine = rememberCoroutineScope()
    // Remembered so the same requester stays attached to the benefit cards across recompositions;
    // the FAQ link uses it to scroll them into view.
    val benefitsRequester = remember { BringIntoViewRequester() }
    // Shared by the vertical scroll below and by the back button's visibility check.
    val scrollState = rememberScrollState()

    // The outer Box stacks the page, the back button and the loading overlay in that order, so
    // each later child draws on top of the earlier ones.
    Box {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // weight(1f) gives the scrolling area all the height left after the bottom button, so
            // the button stays pinned below the scroll instead of scrolling away.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .background(AppColors.Black),
            ) {
                // Drawn first in the same Box, so the column below overlaps it; the 300dp top
                // padding starts the heading over the faded lower part of the image.
                LoyaltyInfoBackground()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 300.dp),
                ) {
                    LoyaltyInfoHeading()
                    Spacer(
                        modifier = Modifier.height(24.dp),
                    )
                    // Guests get no points-and-rules pager; the benefit cards and the FAQ show for
                    // everyone.
                    if (!uiState.isGuest) {
                        LoyaltyInfoTiers(
                            activePoints = uiState.activePoints,
                            inVerificationPoints = uiState.inVerificationPoints,
                            tab = uiState.selectedTab,
                            onSelectTab = { onAction(TabClicked(it)) },
                            onInfoClick = { onAction(OpenLoyaltyHistory) },
                        )
                    }
                    // Null delivery texts become empty strings before they reach the cards' format
                    // arguments. The requester modifier marks this block as the FAQ link's scroll
                    // target.
                    LoyaltyInfoTiers(
                        freeDelivery = uiState.freeDelivery.orEmpty(),
                        eliteFreeDelivery = uiState.eliteFreeDelivery.orEmpty(),
                        storeCode = uiState.storeCode,
                        isMilitaryCouponEnabled = uiState.isMilitaryVisible,
                        onMilitaryCouponClick = { onAction(OpenMilitaryPrize) },
                        modifier = Modifier.bringIntoViewRequester(benefitsRequester),
                    )
                    // A link in the FAQ scrolls back to the benefits section
                    FaqSection(
                        onLinkClick = {
                            coroutine.launch {
                                // bringIntoView suspends while the enclosing verticalScroll
                                // animates, so it must run in a coroutine rather than directly in
                                // the click callback.
                                benefitsRequester.bringIntoView()
                            }
                        },
                    )
                }
            }
            // At most one bottom button shows. Guests always see registration; signed-in users see
            // refer-a-friend only when isReferFriendVisible is true, and otherwise the scroll area
            // takes the full height.
            if (uiState.isGuest) {
                PrimaryButton(
                    text = stringResource(R.string.loyalty_program_info_register).uppercase(),
                    onClick = { onAction(OpenRegistration) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.Black)
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                )
            } else if (uiState.isReferFriendVisible) {
                PrimaryButton(
                    text = stringResource(R.string.loyalty_program_info_refer_friend_button).uppercase(),
                    onClick = { onAction(OpenReferAFriend) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.Black)
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                )
            }
        }
        // canScrollBackward is false only at the top of the scroll, so the back arrow fades in
        // there and fades out once the user scrolls down, where it would sit over content.
        AnimatedVisibility(
            visible = !scrollState.canScrollBackward,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Placed outside the Column, so it floats in the top-left corner of the outer Box,
            // over the background image.
            IconButton(
                onClick = { onAction(BackClicked) },
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = AppColors.White,
                )
            }
        }
        // Drawn last, so it sits above both the page and the back button while loading.
        if (uiState.isLoading) {
            ProgressOverlay()
        }
    }
}

/**
 * Logo, title, subtitle and the uppercased exchange caption, each inset 16dp horizontally and
 * separated by fixed spacers of 16, 16 and 24dp.
 */
@Composable
internal fun LoyaltyInfoHeading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Fixed 92 by 12dp box; the logo is scaled into it with Image's default Fit content scale.
        Image(
            painter = painterResource(id = R.drawable.img_4f_team_logo),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(width = 92.dp, height = 12.dp),
            contentDescription = null,
        )
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.loyalty_program_info_welcome_title),
            color = AppColors.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
            lineHeight = 32.sp,
        )
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.loyalty_program_info_welcome_subtitle),
            color = AppColors.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
            lineHeight = 24.sp,
        )
        Spacer(
            modifier = Modifier.height(24.dp),
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.loyalty_program_info_exchange_info).uppercase(),
            color = AppColors.White,
            style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

/**
 * Full-width image cropped to fill its width, overlaid with a gradient from transparent at the top
 * to black at the bottom, so it blends into the black page background.
 */
@Composable
internal fun LoyaltyInfoBackground() {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(id = R.drawable.img_loyalty_program_info_background_v1),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // matchParentSize sizes the gradient to the image without changing the Box's own measured
        // size, which remains the image's size.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, AppColors.Black),
                    ),
                ),
        )
    }
}

/**
 * Uppercases the given text, so callers pass resource strings as written.
 */
@Composable
internal fun SectionHeader(text: String) {
    Text(
        modifier = Modifier.padding(16.dp),
        text = text.uppercase(),
        color = AppColors.White,
        style = AppTextStyles.captionText.copy(fontWeight = FontWeight.SemiBold),
    )
}

/**
 * One check-marked line of a benefit card; the text goes through parseHtml, so resource strings
 * may carry markup.
 */
@Composable
internal fun BenefitItem(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppColors.White,
        )
        Spacer(
            modifier = Modifier.width(8.dp),
        )
        Text(
            text = parseHtml(text),
            color = AppColors.White,
            style = AppTextStyles.bodyMedium,
        )
    }
}

/**
 * Each FAQ entry keeps its own expanded flag in remember, so the state is local to the item and
 * resets if the item leaves composition. onLinkClick is passed to parseHtml together with the
 * answer text.
 */
@Composable
internal fun FaqItem(
    title: String,
    content: String,
    onLinkClick: ((String) -> Unit)? = null,
) {
    var expanded by remember { mutableStateOf(false) }
    // The chevron's rotation animates between 0 and 180 degrees, so it points up while the item is
    // open.
    val angle by animateFloatAsState(if (expanded) 180f else 0f)
    // The gap below the title shrinks from 16dp to 8dp while open, because the answer text adds
    // its own 16dp bottom padding.
    val verticalPadding by animateDpAsState(if (expanded) 8.dp else 16.dp)
    val requester = remember { BringIntoViewRequester() }
    val coroutine = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(AppColors.Swatch22),
    ) {
        // clickable comes before the padding modifiers, so the padded area is part of the touch
        // target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    expanded = !expanded
                    // After toggling, asks the enclosing scroll to reveal the answer text, which
                    // carries the requester; the request is also made when collapsing.
                    coroutine.launch {
                        requester.bringIntoView()
                    }
                }
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = verticalPadding),
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = AppColors.White,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(
                modifier = Modifier.width(4.dp),
            )
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .graphicsLayer { rotationZ = angle },
                painter = painterResource(id = R.drawable.ic_chevron_down),
                contentDescription = null,
                tint = AppColors.White,
            )
        }

        // By default AnimatedVisibility expands and fades the answer in, then removes it from
        // composition once the collapse finishes.
        AnimatedVisibility(visible = expanded) {
            Text(
                modifier = Modifier
                    .bringIntoViewRequester(requester)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                text = parseHtml(content, onLinkClick),
                color = AppColors.White,
                style = AppTextStyles.bodyMedium,
            )
        }
    }
}

/**
 * Points-and-rules pager for signed-in users. The tab passed in is the source of truth, and both
 * tab clicks and swipes report the new tab through onSelectTab so the parent can update it.
 */
@Composable
internal fun LoyaltyInfoTiers(
    activePoints: Int,
    inVerificationPoints: Int,
    tab: LoyaltyInfoTab,
    onSelectTab: (LoyaltyInfoTab) -> Unit,
    onInfoClick: () -> Unit,
) {
    val coroutine = rememberCoroutineScope()
    // Starts on the page whose index matches the given tab; the page count equals the number of
    // LoyaltyInfoTab entries.
    val pagerState = rememberPagerState(
        initialPage = LoyaltyInfoTab.entries.indexOf(tab),
    ) { LoyaltyInfoTab.entries.size }

    // A swipe that settles on another page reports that page's tab upward.
    LaunchedEffect(pagerState.settledPage) {
        // This also runs on first composition, where the settled page equals the initial tab, so
        // nothing is reported. For example, tapping the second tab reports it at once and the
        // pager animates to page 1. When it settles, the parent's tab already equals entries[1],
        // so no second report follows.
        val settled = LoyaltyInfoTab.entries[pagerState.settledPage]
        if (settled != tab) onSelectTab(settled)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // A tab click reports first and then animates the pager, so the indicator moves before the
        // page finishes scrolling.
        TierTabs(
            tab = tab,
            onSelectTab = { selected ->
                onSelectTab(selected)
                coroutine.launch {
                    pagerState.animateScrollToPage(LoyaltyInfoTab.entries.indexOf(selected))
                }
            },
        )
        // Top alignment keeps a shorter page from being centred vertically against a taller one.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) { page ->
            if (page == 0) {
                // Page 0 shows points, and every other page index shows the rules.
                PointsSection(
                    activePoints = activePoints,
                    inVerificationPoints = inVerificationPoints,
                    onInfoClick = onInfoClick,
                )
            } else {
                RulesSection()
            }
        }
    }
}

/**
 * Tappable card with the uppercased "how it works" coupon text; here it closes the benefit card
 * row and opens the military prize.
 */
@Composable
internal fun BottomBar(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.Swatch22),
    ) {
        // clickable is applied before the 16dp padding, so the padding lies inside the touch area;
        // only the text, not the card, handles the click.
        Text(
            modifier = Modifier
                .clickable {
                    onClick()
                }
                .padding(16.dp),
            text = stringResource(R.string.coupon_details_how_it_works).uppercase(),
            color = AppColors.White,
            style = AppTextStyles.buttonLarge,
        )
    }
}

/**
 * Transparent tab row with a white indicator and no divider, with one Tab per LoyaltyInfoTab entry
 * labelled by that entry's label.
 */
@Composable
internal fun TierTabs(
    tab: LoyaltyInfoTab,
    onSelectTab: (LoyaltyInfoTab) -> Unit,
) {
    // tab is always one of the entries, so indexOf never returns -1 here and can index
    // tabPositions directly.
    val selectedIndex = LoyaltyInfoTab.entries.indexOf(tab)
    TabRow(
        selectedTabIndex = selectedIndex,
        containerColor = Color.Transparent,
        contentColor = AppColors.White,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = AppColors.White,
            )
        },
        divider = {},
    ) {
        LoyaltyInfoTab.entries.forEachIndexed { index, item ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onSelectTab(item) },
                text = {
                    Text(
                        text = item.label,
                    )
                },
            )
        }
    }
}

/**
 * Active and in-verification point totals, plus an info button that opens the points history.
 */
@Composable
internal fun PointsSection(
    activePoints: Int,
    inVerificationPoints: Int,
    onInfoClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Swatch22)
            .padding(24.dp),
    ) {
        PointsRow(
            points = activePoints,
            label = stringResource(R.string.loyalty_program_info_points_active),
        )
        Spacer(
            modifier = Modifier.height(8.dp),
        )
        PointsRow(
            points = inVerificationPoints,
            label = stringResource(R.string.loyalty_program_verifying),
        )
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        // Unspecified minimum size stops Material from padding the icon button out to its minimum
        // touch target, so it takes only its own size in the column.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            IconButton(
                onClick = onInfoClick,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                    tint = AppColors.White,
                )
            }
        }
    }
}

/**
 * Two rule strings rendered from HTML markup, separated by a 1dp divider with 16dp of vertical
 * spacing.
 */
@Composable
internal fun RulesSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Swatch22)
            .padding(24.dp),
    ) {
        Text(
            text = parseHtml(stringResource(R.string.loyalty_program_info_rule_1)),
            color = AppColors.White,
            style = AppTextStyles.bodyLarge,
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            thickness = 1.dp,
            color = AppColors.Swatch9,
        )

        Text(
            text = parseHtml(stringResource(R.string.loyalty_program_info_rule_2)),
            color = AppColors.White,
            style = AppTextStyles.bodyLarge,
        )
    }
}

/**
 * The label fills the remaining width through weight, so the number always sits at the right edge;
 * it is shown with toString, without digit grouping.
 */
@Composable
internal fun PointsRow(
    points: Int,
    label: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = AppColors.White,
            style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(
            modifier = Modifier.width(4.dp),
        )
        Text(
            text = points.toString(),
            color = AppColors.White,
            style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

/**
 * Benefit cards for every entry in levels in a horizontally scrolling row, with the military
 * coupon card added at the end only when enabled.
 */
@Composable
internal fun LoyaltyInfoTiers(
    freeDelivery: String,
    eliteFreeDelivery: String,
    storeCode: String,
    isMilitaryCouponEnabled: Boolean,
    onMilitaryCouponClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        SectionHeader(stringResource(R.string.loyalty_program_info_benefits_title))
        // IntrinsicSize.Max makes the row as tall as its tallest card, and fillMaxHeight on each
        // child gives every card that height. Because the padding comes after horizontalScroll,
        // the 16dp inset scrolls with the cards.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            levels.forEach {
                LevelBenefits(
                    level = it,
                    freeDelivery = freeDelivery,
                    eliteFreeDelivery = eliteFreeDelivery,
                    storeCode = storeCode,
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(296.dp),
                )
            }
            if (isMilitaryCouponEnabled) {
                BottomBar(
                    onClick = onMilitaryCouponClick,
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(296.dp),
                )
            }
        }
    }
}

/**
 * Builds one level's card from a list of TextSource lines chosen by level; each line is resolved
 * to a string during composition and drawn as a BenefitItem.
 */
@Composable
internal fun LevelBenefits(
    level: LoyaltyLevel,
    freeDelivery: String,
    eliteFreeDelivery: String,
    storeCode: String,
    modifier: Modifier = Modifier,
) {
    // The coupon value and minimum order for this level are looked up by store code and passed as
    // format arguments to the coupon line.
    val codeStartLevel = level.couponValue(storeCode)
    val codeEndLevel = level.couponMinimumOrder(storeCode)

    // Any level not named below, which from levels means ELITE, uses eliteFreeDelivery and adds an
    // extra elite line before promotions, so it gets five lines instead of four.
    val benefits: List<TextSource> = when (level) {
        // Only BRONZE uses the welcome-coupon string; SILVER and GOLD share the same four lines
        // with the generic coupon string.
        LoyaltyLevel.BRONZE -> listOf(
            textSourceResource(
                R.string.loyalty_program_info_welcome_coupon,
                level.displayName.capitalizeFirst(),
                codeStartLevel,
                codeEndLevel,
            ),
            textSourceResource(R.string.loyalty_program_info_permament_discount, level.discount()),
            textSourceResource(R.string.loyalty_program_info_free_delivery, freeDelivery),
            textSourceResource(R.string.loyalty_program_info_promotions),
        )
        LoyaltyLevel.SILVER -> listOf(
            textSourceResource(
                R.string.loyalty_program_info_coupon,
                level.displayName.capitalizeFirst(),
                codeStartLevel,
                codeEndLevel,
            ),
            textSourceResource(R.string.loyalty_program_info_permament_discount, level.discount()),
            textSourceResource(R.string.loyalty_program_info_free_delivery, freeDelivery),
            textSourceResource(R.string.loyalty_program_info_promotions),
        )
        LoyaltyLevel.GOLD -> listOf(
            textSourceResource(
                R.string.loyalty_program_info_coupon,
                level.displayName.capitalizeFirst(), codeStartLevel, codeEndLevel,
            ),
            textSourceResource(R.string.loyalty_program_info_permament_discount, level.discount()),
            textSourceResource(R.string.loyalty_program_info_free_delivery, freeDelivery),
            textSourceResource(R.string.loyalty_program_info_promotions),
        )
        else -> listOf(
            textSourceResource(
                R.string.loyalty_program_info_coupon,
                level.displayName.capitalizeFirst(),
                codeStartLevel,
                codeEndLevel,
            ),
            textSourceResource(R.string.loyalty_program_info_permament_discount, level.discount()),
            textSourceResource(R.string.loyalty_program_info_free_delivery, eliteFreeDelivery),
            textSourceResource(R.string.loyalty_program_info_benefits_elite_4),
            textSourceResource(R.string.loyalty_program_info_promotions),
        )
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.Swatch22),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            // Each TextSource is resolved within composition into the String that BenefitItem
            // expects.
            benefits.forEach { item ->
                BenefitItem(
                    text = item.resolveComposable(),
                )
            }
        }
    }
}

/**
 * Six fixed FAQ entries built from string resources; only the fourth receives onLinkClick, and the
 * others keep the null default.
 */
@Composable
internal fun FaqSection(
    onLinkClick: (String) -> Unit,
) {
    Column {
        SectionHeader(stringResource(R.string.loyalty_program_info_faq_header))
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            FaqItem(
                title = stringResource(R.string.loyalty_program_info_faq_1_title),
                content = stringResource(R.string.loyalty_program_info_faq_1_content),
            )

            FaqItem(
                title = stringResource(R.string.loyalty_program_info_faq_2_title),
                content = stringResource(R.string.loyalty_program_info_faq_2_content),
            )

            FaqItem(
                title = stringResource(R.string.loyalty_program_info_faq_3_title),
                content = stringResource(R.string.loyalty_program_info_faq_3_content),
            )

            FaqItem(
                title = stringResource(R.string.loyalty_program_info_faq_4_title),
                content = stringResource(R.string.loyalty_program_info_faq_4_content),
                onLinkClick = onLinkClick,
            )

            FaqItem(
                title = stringResource(R.string.loyalty_program_info_faq_5_title),
                content = stringResource(R.string.loyalty_program_info_faq_5_content),
            )

            FaqItem(
                title = stringResource(R.string.loyalty_program_info_faq_6_title),
                content = stringResource(R.string.loyalty_program_info_faq_6_content),
            )
        }
    }
}
