/*
 * Renders the stickers screen from a StickersUiState and sends every user action back as a
 * StickersEvent. StickersScreen collects the view model's state and hands it to StickersScaffold,
 * which holds no state of its own. The scaffold draws only a back button until a pool is present,
 * then a progress header and a two-tab pager. The first page explains how stickers are collected,
 * which depends on the pool's action type. The second page offers the prize exchange, which
 * depends on whether the card can be exchanged and on the prize type. All clicks leave through one
 * onEvent callback, so the view model's handleEvent decides navigation and claiming.
 */
@file:JvmName("StickersScreenKt")

package com.renneno.ecommerce.ui.modules.account.stickers

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.data.api.models.StickersActionType
import com.renneno.ecommerce.data.api.models.StickersPrizeType
import buttons.AppButton
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import formatting.toAnnotatedString
import app.stickers.StickersUiState
import stickers.StickersEvent
import theme.AppColors as Colors
import theme.AppTextStyles as TextStyles

/**
 * Binds the screen to its view model. collectAsStateWithLifecycle collects only while the
 * lifecycle is at least STARTED, and each new state recomposes the scaffold. Passing handleEvent
 * as a method reference gives every child one sink for events.
 */
@Composable
fun StickersScreen(viewModel: StickersViewModel) {
    val state by viewModel.stateHolder.collectAsStateWithLifecycle()

    StickersScaffold(state = state, onEvent = viewModel::handleEvent)
}

/**
 * Takes any state and callback and needs no view model. hasPoints is derived from the pool. For
 * example, 10 of 10 with the prize unclaimed gives true. 10 of 10 already claimed gives false, and
 * so does 7 of 10.
 */
@Composable
fun StickersScaffold(
    state: StickersUiState,
    onEvent: (StickersEvent) -> Unit,
) {
    // The back button is the whole top bar and only reports StickersEvent.Back. Leaving the screen
    // is up to the event handler.
    Scaffold(
        topBar = {
            IconButton(onClick = { onEvent(StickersEvent.Back) }) {
                Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
            }
        },
        containerColor = Colors.Swatch23,
        content = { paddings ->
            // Nothing but the bar until the pool is loaded.
            val pool = state.pool ?: return@Scaffold
            Column(modifier = Modifier.padding(paddings)) {
                // The counts go into the header exactly as the pool holds them, with no clamping
                // or checking.
                StickersHeader(current = pool.currentStickers, total = pool.maxStickers)
                // prizeCount receives the raw current count, so the exchange page can tell an
                // empty card from a partly filled one.
                StickersContent(
                    type = pool.actionType,
                    prizeType = pool.prizeType,
                    // A full card whose prize is not claimed yet can be exchanged.
                    hasPoints = pool.currentStickers >= pool.maxStickers && !pool.userPrizeClaimed,
                    prizeCount = pool.currentStickers,
                    onEvent = onEvent,
                )
            }
        },
    )
}

@Composable
fun StickersContent(
    type: StickersActionType,
    prizeType: StickersPrizeType,
    hasPoints: Boolean,
    prizeCount: Int,
    onEvent: (StickersEvent) -> Unit,
) {
    // animateScrollToPage is a suspend function, so tab clicks need a coroutine scope. This scope
    // is tied to the composition, and its jobs are cancelled when the content leaves it.
    val scope = rememberCoroutineScope()
    // There are two pages to match the two tab titles below. The indicator indexes tabPositions
    // with currentPage, so the page count and the tab count must stay equal or that lookup goes
    // out of range.
    val pagerState = rememberPagerState(pageCount = { 2 })

    Column(modifier = Modifier.fillMaxWidth()) {
        // The selected tab is read from pagerState.currentPage, so both swiping and tapping move
        // the indicator. The empty divider lambda removes the default line under the tabs.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = Color.Transparent,
            contentColor = Colors.Black,
            indicator = { tabPositions ->
                with(TabRowDefaults) {
                    SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        color = Colors.Black,
                    )
                }
            },
            divider = {},
            tabs = {
                listOf(
                    R.string.stickers_tab_how_it_works,
                    R.string.stickers_tab_exchange,
                ).forEachIndexed { index, titleRes ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(text = stringResource(titleRes)) },
                    )
                }
            },
        )

        // Page 0 is the guide. Any other index, which with two pages means only page 1, shows the
        // exchange section.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) { page ->
            when (page) {
                // The scanner button's callback emits StickersEvent.Regulations and the info
                // button's emits StickersEvent.Info. The handler decides where each one leads.
                0 -> HowItWorksContent(
                    type = type,
                    onScan = { onEvent(StickersEvent.Regulations) },
                    onInfo = { onEvent(StickersEvent.Info) },
                )

                else -> ExchangeSection(
                    prizeCount = prizeCount,
                    hasPoints = hasPoints,
                    type = prizeType,
                    onExchange = { onEvent(StickersEvent.Prize) },
                )
            }
        }
    }
}

/**
 * Draws a white strip holding a dark gradient panel with a title, a counter badge, a description
 * and a logo. The counter is built from the two ints as they are. For example, current 3 and total
 * 10 show "3/10", and 12 and 10 show "12/10".
 */
@Composable
fun StickersHeader(
    current: Int,
    total: Int,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.White)
            .padding(16.dp),
    ) {
        // The gradient is applied before the padding, so it fills the 24 dp inset as well. It is
        // painted in a 12 dp rounded shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(listOf(Color(0xFF0D1C23), Color(0xFF070A1F))),
                    RoundedCornerShape(12.dp),
                )
                .padding(24.dp),
        ) {
            Text(
                text = stringResource(R.string.stickers_header),
                modifier = Modifier.fillMaxWidth(),
                color = Colors.White,
                textAlign = TextAlign.Center,
                style = TextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Unlike the panel, the badge wraps its content. align centres it inside the parent
            // Column.
            Column(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFF949EF5), Color(0xFF4147F7))),
                        RoundedCornerShape(8.dp),
                    )
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_stickers),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterHorizontally),
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "$current/$total",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Colors.White,
                    textAlign = TextAlign.Center,
                    style = TextStyles.titleLarge.copy(fontWeight = FontWeight.Bold),
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The description passes through toAnnotatedString before display, while the header
            // title above is shown as a plain string.
            Text(
                text = stringResource(R.string.stickers_description).toAnnotatedString(),
                modifier = Modifier.fillMaxWidth(),
                color = Colors.White,
                textAlign = TextAlign.Center,
                style = TextStyles.bodyMedium,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Image(
                painter = painterResource(R.drawable.img_4f_team_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(91.dp, 18.dp)
                    .align(Alignment.CenterHorizontally),
            )
        }
    }
}

/**
 * Chooses one of three layouts. If hasPoints is false and prizeCount is 0, it shows the empty
 * copy. If hasPoints is false with any other count, such as 4 of 10 or a full card that is already
 * claimed, it shows the low copy. If hasPoints is true, it shows the prize text and the exchange
 * button.
 */
@Composable
fun ExchangeSection(
    prizeCount: Int,
    hasPoints: Boolean,
    type: StickersPrizeType,
    onExchange: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.White)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 24.dp),
    ) {

        when {
            !hasPoints -> {
                // Only the count separates the two messages. Whether the card is full is not
                // checked again here.
                if (prizeCount == 0) {
                    showTitleAndDescription(
                        titleRes = R.string.stickers_exchange_empty_title,
                        descriptionRes = R.string.stickers_exchange_empty_description,
                    )
                } else {
                    showTitleAndDescription(
                        titleRes = R.string.stickers_exchange_low_title,
                        descriptionRes = R.string.stickers_exchange_low_description,
                    )
                }
            }

            else -> {
                // This when is used as an expression, so it must cover every StickersPrizeType
                // value. A new value will not compile until it is handled here and in the button
                // text below.
                val description = when (type) {
                    StickersPrizeType.COUPON -> stringResource(R.string.stickers_prize_coupon_description)
                    StickersPrizeType.POINTS -> stringResource(R.string.stickers_prize_points_description)
                }
                val buttonText = when (type) {
                    StickersPrizeType.COUPON -> stringResource(R.string.stickers_prize_coupon_button)
                    StickersPrizeType.POINTS -> stringResource(R.string.stickers_prize_points_button)
                }

                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.stickers_exchange_first_label),
                        color = Colors.Black,
                        style = TextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = description,
                        color = Colors.Swatch21,
                        style = TextStyles.bodyMedium,
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Kotlin's uppercase() does not depend on locale, so the label's casing
                    // ignores language-specific rules. Each tap calls onExchange, which the
                    // scaffold turns into StickersEvent.Prize.
                    AppButton(
                        text = buttonText.uppercase(),
                        onClick = onExchange,
                        shape = CircleShape,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        textStyle = TextStyles.labelLarge.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }
}

/**
 * The first step and its controls depend on the action type. Step two and the footer are shown for
 * both types.
 */
@Composable
fun HowItWorksContent(
    type: StickersActionType,
    onScan: () -> Unit,
    onInfo: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.White)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 24.dp),
    ) {

        when (type) {

            // For QR-code pools, the step text is followed by two buttons, info first and then the
            // scanner.
            StickersActionType.QR_CODE -> {
                HowItWorksStep(
                    index = 1,
                    text = stringResource(R.string.stickers_how_it_works_qr_step_one),
                    fontWeight = FontWeight.Normal,
                )

                Spacer(modifier = Modifier.height(8.dp))

                AppButton(
                    text = stringResource(R.string.stickers_info_button).uppercase(),
                    onClick = onInfo,
                    shape = CircleShape,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    textStyle = TextStyles.labelLarge.copy(fontWeight = FontWeight.Bold),
                )

                Spacer(modifier = Modifier.height(8.dp))

                AppButton(
                    text = stringResource(R.string.stickers_scanner_button).uppercase(),
                    onClick = onScan,
                    shape = CircleShape,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    textStyle = TextStyles.labelLarge.copy(fontWeight = FontWeight.Bold),
                )
            }

            // For button-click pools, this draws a picture of the claim button. The Text has no
            // click modifier and receives no callback, so it only illustrates the step.
            StickersActionType.BUTTON_CLICK -> {
                HowItWorksStep(
                    index = 1,
                    text = stringResource(R.string.stickers_how_it_works_button_click_step_one),
                    fontWeight = FontWeight.Normal,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // This Box uses the same dark vertical gradient and 12 dp corners as the header
                // panel, so the illustration matches the header's style.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(listOf(Color(0xFF0D1C23), Color(0xFF070A1F))),
                            RoundedCornerShape(12.dp),
                        )
                        .padding(20.dp),
                ) {
                    // Passing letterSpacing directly overrides any letter spacing that the
                    // labelLarge style carries.
                    Text(
                        text = stringResource(R.string.stickers_claim).uppercase(),
                        modifier = Modifier
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFF949EF5), Color(0xFF4147F7))),
                                CircleShape,
                            )
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .align(Alignment.Center),
                        color = Colors.White,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center,
                        style = TextStyles.labelLarge.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }

        // This spacer is shared by both branches and separates the type-specific block from step
        // two.
        Spacer(modifier = Modifier.height(8.dp))

        // Step two uses SemiBold text, while each version of step one uses Normal.
        HowItWorksStep(
            index = 2,
            text = stringResource(R.string.stickers_how_it_works_step_two),
            fontWeight = FontWeight.SemiBold,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The footer is plain text and does not go through toAnnotatedString, unlike the step
        // texts.
        Text(
            text = stringResource(R.string.stickers_how_it_works_footer),
            color = Colors.Black,
            style = TextStyles.bodyMedium
        )

    }
}

/**
 * Draws a numbered row. The index gets a trailing dot, so 2 becomes "2.", and it is always
 * SemiBold. The fontWeight parameter affects only the step text, which passes through
 * toAnnotatedString.
 */
@Composable
fun HowItWorksStep(
    index: Int,
    text: String,
    fontWeight: FontWeight,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "$index.",
            color = Colors.Black,
            style = TextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )

        // This 4 dp gap is the only space between the number and its text. Both sit on one row and
        // are centred vertically.
        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = text.toAnnotatedString(),
            color = Colors.Black,
            style = TextStyles.bodyMedium.copy(fontWeight = fontWeight),
        )
    }
}

/**
 * Shows a centred title and description for the cases where nothing can be exchanged. It paints
 * its own Swatch23 background, the same colour as the scaffold container, inside the white
 * exchange section. The callers in this file pass string resource ids only.
 */
@Composable
fun showTitleAndDescription(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.Swatch23)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The title uses bodyLarge in bold, while the description below uses plain bodyLarge in
        // the Swatch21 colour.
        Text(
            text = stringResource(titleRes),
            color = Colors.Black,
            textAlign = TextAlign.Center,
            style = TextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource(descriptionRes),
            color = Colors.Swatch21,
            textAlign = TextAlign.Center,
            style = TextStyles.bodyLarge,
        )
    }
}
