/*
 * Draws the screen shown after a cart order succeeds, branching on whether the user is a guest and
 * whether delivery is delayed. CartSuccessScreen reads the ViewModel's state flow and hands it,
 * with an event callback, to CartSuccessContent. That body stacks a cropped background image under
 * a column holding a close button, a package badge, an uppercase title and one of two cards.
 * LoggedCard and GuestCard only turn the delay flag and optional description into text and forward
 * clicks to their lambdas, so every user action leaves as a CartSuccessEvent passed to onEvent.
 */
package com.renneno.ecommerce.ui.modules.cart.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.PrimaryButton
import buttons.SecondaryButton
import cartsuccess.CartSuccessEvent
import app.cart.success.CartSuccessUiState
import labels.HighlightedText
import pl.com.renneno.ecommerce.R
import richtext.styledText
import theme.AppColors
import theme.AppTextStyles
import theme.bodyLarge

/**
 * Card for a signed-in user, with the orders list as the primary action and the home page as the
 * secondary one. The caller supplies width and outer padding through modifier, and the card adds
 * its white background and 24dp inner padding after them.
 */
@Composable
internal fun LoggedCard(
    isDelay: Boolean,
    description: String?,
    onOrdersClick: () -> Unit,
    onHomeClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .background(AppColors.White)
            .padding(24.dp),
    ) {
        // A delayed delivery shows its description in place of the card title.
        Text(
            text = if (isDelay) description ?: "" else stringResource(R.string.cart_final_logged_card_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.TextPrimary,
            style = AppTextStyles.titleLarge.copy(fontWeight = FontWeight.SemiBold),
        )
        // When delivery is delayed, the delay text already fills the title slot, so the standard
        // description and the 8dp spacer above it are both dropped and the card goes straight from
        // title to buttons.
        if (!isDelay) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.cart_final_logged_card_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.TextPrimary,
                style = AppTextStyles.bodyLarge,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Kotlin's uppercase() ignores the device locale, so the label is upper-cased the same way
        // in every language.
        PrimaryButton(
            text = stringResource(R.string.cart_final_orders).uppercase(),
            onClick = onOrdersClick,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(8.dp))
        SecondaryButton(
            text = stringResource(R.string.general_home_page),
            onClick = onHomeClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Card for a guest, leading with registration and offering skip as the way out. Unlike LoggedCard
 * it always renders a second paragraph.
 */
@Composable
internal fun GuestCard(
    isDelay: Boolean,
    description: String?,
    onRegisterClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .background(AppColors.White)
            .padding(24.dp),
    ) {
        // A delayed delivery shows its description in place of the card title.
        Text(
            text = if (isDelay) description ?: "" else stringResource(R.string.cart_final_guest_card_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.TextPrimary,
            style = AppTextStyles.titleLarge.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Here a delay swaps in a delay-specific resource instead of hiding the description.
        Text(
            text = stringResource(
                if (isDelay) {
                    R.string.cart_final_guest_card_description_delay
                } else {
                    R.string.cart_final_guest_card_description
                },
            ),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.TextPrimary,
            style = AppTextStyles.bodyLarge,
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryButton(
            text = stringResource(R.string.cart_final_register).uppercase(),
            onClick = onRegisterClick,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(8.dp))
        SecondaryButton(
            text = stringResource(R.string.general_skip),
            onClick = onSkipClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * collectAsStateWithLifecycle gathers the state only while the host lifecycle is at least STARTED,
 * and reading value makes each new CartSuccessUiState recompose the content. A new
 * CartSuccessEventHandler is built on every recomposition and passed on as the event callback.
 */
@Composable
fun CartSuccessScreen(
    viewModel: CartSuccessViewModel,
) {
    CartSuccessContent(
        state = viewModel.uiState.collectAsStateWithLifecycle().value,
        onEvent = CartSuccessEventHandler(viewModel),
    )
}

/**
 * Takes no ViewModel, so any state and callback can drive it. state.isGuest picks the title, the
 * card and whether the terms footer appears, while the delay fields only reach the chosen card.
 */
@Composable
fun CartSuccessContent(
    state: CartSuccessUiState,
    onEvent: (CartSuccessEvent) -> Unit,
) {
    // Box draws its children in order, so the Column below sits over the background image, and the
    // black fill shows wherever the image does not reach.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.Black),
    ) {
        // fillMaxHeight(0.4f) limits the image to 40% of the box height, e.g. 320dp on an
        // 800dp-tall screen, and Crop scales it to cover that area while trimming overflow.
        Image(
            painter = painterResource(R.drawable.background_cart_success),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.4f),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The close button sends the same Dashboard event as the guest skip and the signed-in
            // home button, so all three exits lead to one place.
            IconButton(
                onClick = { onEvent(CartSuccessEvent.Dashboard) },
                modifier = Modifier
                    .padding(16.dp)
                    .size(48.dp),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            // The white circle and gradient border come before padding and size in the chain, so
            // they enclose the 24dp icon plus 12dp on each side, a 48dp circle in total.
            Image(
                painter = painterResource(R.drawable.ic_package),
                contentDescription = null,
                modifier = Modifier
                    .background(AppColors.White, CircleShape)
                    .border(
                        width = 2.dp,
                        brush = Brush.linearGradient(listOf(Color(0xFFEBEDFF), Color(0xFF0B24FB))),
                        shape = CircleShape,
                    )
                    .padding(12.dp)
                    .size(24.dp)
                    .align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Four lines at a fixed 28sp line height cap the title at 112sp of text height, so a
            // longer translation is cut off.
            HighlightedText(
                text = styledText(
                    stringResource(
                        id = if (state.isGuest) {
                            R.string.cart_final_title_guest
                        } else {
                            R.string.cart_final_title_logged
                        },
                    ).uppercase(),
                ),
                style = AppTextStyles.headingPrimary.copy(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                ),
                color = AppColors.White,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(horizontal = 8.dp),
                maxLines = 4,
            )
            Spacer(modifier = Modifier.height(44.dp))
            if (state.isGuest) {
                GuestCard(
                    isDelay = state.isDelay,
                    description = state.delayDescription,
                    onRegisterClick = { onEvent(CartSuccessEvent.Register) },
                    onSkipClick = { onEvent(CartSuccessEvent.Dashboard) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
            } else {
                LoggedCard(
                    isDelay = state.isDelay,
                    description = state.delayDescription,
                    onOrdersClick = { onEvent(CartSuccessEvent.OrderList) },
                    onHomeClick = { onEvent(CartSuccessEvent.Dashboard) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
            }
            // A weighted spacer takes whatever height is left after the other children are
            // measured, which pushes the guest footer to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            if (state.isGuest) {
                // The whole footer paragraph is one click target that sends Terms, not only its
                // styled part.
                Text(
                    text = styledText(stringResource(R.string.cart_final_guest_footer)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp, vertical = 24.dp)
                        .clickable { onEvent(CartSuccessEvent.Terms) },
                    color = AppColors.TextPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyLarge.copy(lineBreak = LineBreak.Paragraph),
                )
            }
        }
    }
}
