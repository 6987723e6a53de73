/*
 * Renders the onboarding screen. OnboardScreen collects the view model's state with lifecycle
 * awareness and hands it, with an event callback, to OnboardContent. OnboardContent shows a
 * full-screen loader while loading. Otherwise it layers a HorizontalPager of OnboardItem pages
 * under an OnboardButtons block anchored to the bottom. The page shown by the shared PagerState
 * picks the text and button colors, and theme colors fill in for a missing page or a null color.
 * Clicks become OnboardEvent values sent through onEvent, and PageIndicator reads the same
 * PagerState to follow scrolling.
 */
package com.renneno.ecommerce.ui.modules.onboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.PrimaryButton
import buttons.SecondaryButton
import coil3.compose.AsyncImage
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import app.onboarding.OnboardPageUiModel as OnboardPage
import app.onboarding.OnboardUiState as OnboardState
import onboarding.OnboardEvent
import pl.com.renneno.ecommerce.R
import theme.AppColors.background as BackgroundColor
import theme.AppTextStyles.body14 as BodyTextStyle
import theme.AppColors.textPrimary as ContentColor
import theme.AppTextStyles.label16 as LabelTextStyle
import theme.AppTextStyles.body14 as LinkTextStyle
import theme.AppTextStyles.title24 as TitleTextStyle
import java.util.Locale

/**
 * Clickable row made of an optional 16dp icon, an optional label and a trailing arrow tinted with
 * textColor. Each optional part brings its own 8dp gap, so a null id leaves no extra space.
 */
@Composable
fun OnboardHeader(textResId: Int?, iconResId: Int?, textColor: Color, onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconResId != null) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            Spacer(Modifier.width(8.dp))
        }
        if (textResId != null) {
            val text = stringResource(textResId)
            // Keeps the part after " / " and capitalizes every word
            val label = remember(text) {
                text.substringAfter(" / ", text)
                    .removeSuffix(" / ")
                    .split(" ")
                    .joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
                    .trim()
            }
            Text(
                text = label,
                color = textColor,
                textAlign = TextAlign.Center,
                style = LabelTextStyle,
            )
            Spacer(Modifier.width(8.dp))
        }
        // The arrow is drawn even when both the text and icon ids are null.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_bottom),
            contentDescription = null,
            tint = textColor,
        )
    }
}

/**
 * With no page colors, each nullable color falls back to the theme. That gives a filled sign-up
 * button in the content color with background-colored text, and an outlined login button in the
 * content color.
 */
@Composable
fun OnboardButtons(
    modifier: Modifier,
    pages: PagerState,
    _textColor: Color,
    signUpColor: Color?,
    signUpTextColor: Color?,
    loginColor: Color?,
    loginTextColor: Color?,
    guestTextResId: Int?,
    guestIconResId: Int?,
    onSignUp: () -> Unit,
    onLogin: () -> Unit,
    onClickRegister: () -> Unit,
    onGuest: () -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        // A single page needs no indicator, so the dots appear only when there are two or more
        // pages.
        if (pages.pageCount > 1) {
            PageIndicator(pages, color = _textColor)
        }
        Spacer(Modifier.height(24.dp))
        // Labels are uppercased with Locale.ROOT, so the result does not depend on the device
        // locale, such as the Turkish dotted and dotless i rules.
        PrimaryButton(
            text = stringResource(R.string.general_sign_up).uppercase(Locale.ROOT),
            onClick = onSignUp,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = signUpColor ?: ContentColor,
            contentColor = signUpTextColor ?: BackgroundColor,
        )
        Spacer(Modifier.height(16.dp))
        SecondaryButton(
            text = stringResource(R.string.general_login).uppercase(Locale.ROOT),
            onClick = onLogin,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.Transparent,
            borderColor = loginColor ?: ContentColor,
            contentColor = loginTextColor ?: ContentColor,
        )
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clicking the header sends ChangeCountry, which is separate from the guest link
            // beside it.
            OnboardHeader(guestTextResId, guestIconResId, _textColor, onClickRegister)
            // The guest link alone sends ContinueAsGuest. SpaceBetween pins it to the far end from
            // the header.
            Text(
                text = stringResource(R.string.onboard_guest).uppercase(Locale.ROOT),
                modifier = Modifier.clickable(onClick = onGuest),
                color = _textColor,
                textDecoration = TextDecoration.Underline,
                style = LinkTextStyle.copy(fontWeight = FontWeight.Bold),
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Draws one page: a cropped full-bleed background image, with the logo, title and description
 * stacked at the bottom.
 */
@Composable
fun OnboardItem(page: OnboardPage, _textColor: Color) {
    Box(Modifier.fillMaxSize()) {
        AsyncImage(
            model = page.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The 204dp bottom padding lifts the text above the area where OnboardContent overlays
        // OnboardButtons in the same Box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(bottom = 204.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {
            AsyncImage(
                model = page.logoUrl,
                contentDescription = null,
                modifier = Modifier.size(56.dp, 28.dp),
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = page.title.uppercase(Locale.ROOT),
                color = _textColor,
                style = TitleTextStyle.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = page.description,
                color = _textColor,
                style = BodyTextStyle,
            )
        }
    }
}

@Composable
fun OnboardScreen(viewModel: OnboardViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // remember(viewModel) keeps one OnboardScreenEventHandler per view model across
    // recompositions, and its handleEvent serves as the event callback.
    OnboardContent(state, remember(viewModel) { OnboardScreenEventHandler(viewModel) }::handleEvent)
}

@Composable
fun OnboardContent(state: OnboardState, onEvent: (OnboardEvent) -> Unit) {
    // The pageCount lambda reads state.pages on each call, so the pager follows the list as new
    // state arrives, including an empty list.
    val pagerState = rememberPagerState(pageCount = { state.pages.size })
    // getOrNull gives null when pages is empty, which sends every color below to its theme
    // fallback. Colors switch when currentPage changes, not gradually with the scroll.
    val page = state.pages.getOrNull(pagerState.currentPage)
    val textColor = page?.textColor ?: ContentColor
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor, RectangleShape),
    ) {
        // Once loaded, the buttons appear even when there are no pages, drawn over the plain
        // background.
        if (!state.isLoading) {
            if (state.pages.isNotEmpty()) {
                // Swiping is turned off for a single page. Every page is tinted with the current
                // page's textColor, not its own.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    userScrollEnabled = state.pages.size > 1,
                ) { index ->
                    OnboardItem(state.pages[index], textColor)
                }
            }
            // Drawn after the pager so it sits on top of it. The language name and flag ids fill
            // the header slot, and clicking the header sends ChangeCountry.
            OnboardButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                pages = pagerState,
                _textColor = textColor,
                signUpColor = page?.signUpButtonBackgroundColor,
                signUpTextColor = page?.signUpButtonTextColor,
                loginColor = page?.loginButtonBorderColor,
                loginTextColor = page?.loginButtonTextColor,
                guestTextResId = state.languageNameResId,
                guestIconResId = state.languageFlagResId,
                onSignUp = { onEvent(OnboardEvent.NavigateToRegister) },
                onLogin = { onEvent(OnboardEvent.NavigateToLogin) },
                onClickRegister = { onEvent(OnboardEvent.ChangeCountry) },
                onGuest = { onEvent(OnboardEvent.ContinueAsGuest) },
            )
        } else {
            LoadingIndicator(fullScreen = true)
        }
    }
}

/**
 * Draws one half-transparent dot per page, plus a single opaque dot above them that slides across
 * rather than relighting a dot.
 */
@Composable
fun PageIndicator(pages: PagerState, modifier: Modifier = Modifier, color: Color) {
    val inactiveColor = color.copy(alpha = 0.5f)
    val dotSize = 8.dp
    Box(modifier.height(dotSize)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dotSize),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(pages.pageCount) {
                Box(
                    Modifier
                        .size(dotSize)
                        .background(inactiveColor, CircleShape)
                )
            }
        }
        // Dots are 8dp wide with 8dp gaps, so dot n starts at n times 16dp. Example: on page 1,
        // scrolled halfway to page 2, (1 + 0.5) times 16dp puts the active dot at 24dp, midway
        // between dots 1 and 2. Setting the offset in graphicsLayer means scrolling changes only
        // drawing, not layout.
        Box(
            Modifier
                .graphicsLayer {
                    // Moves the active dot along with the pager scroll
                    translationX = (pages.currentPage + pages.currentPageOffsetFraction) * (dotSize * 2).toPx()
                }
                .size(dotSize)
                .background(color, CircleShape)
        )
    }
}
