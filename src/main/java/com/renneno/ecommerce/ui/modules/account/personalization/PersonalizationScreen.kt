/*
 * Draws the personalization screen in Compose. PersonalizationScreen collects the view model's
 * state flow with lifecycle awareness. It passes a plain state value and an event callback to
 * PersonalizationContent, so the content code never touches the view model. PersonalizationContent
 * puts a top bar and the options inside a Scaffold, and the top bar's back action is sent as
 * BackClicked. PersonalizationHeader is a standalone clickable card: a cropped image with a title
 * pill, an uppercase subtitle and an arrow stacked over its bottom edge.
 */
package com.renneno.ecommerce.ui.modules.account.personalization

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import theme.AppColors
import theme.AppFonts
import theme.LabelBackground
import app.compose.lambdas.ArrowIcon
import app.ui.personalization.BackClicked
import app.ui.personalization.PersonalizationEvent
import app.ui.personalization.PersonalizationUiState

/**
 * The whole card, image and text overlay together, is a single click target that calls
 * onBackClick. bottomPadding is read as dp, so the default 24f puts 24dp between the subtitle and
 * the arrow.
 */
@Composable
fun PersonalizationHeader(
    onBackClick: () -> Unit,
    title: String,
    subtitle: String,
    @DrawableRes iconRes: Int,
    bottomPadding: Float = 24f
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onBackClick)
    ) {
        // Height follows width as width / 0.7865707, so a card 360dp wide is about 458dp tall.
        // Crop fills that box by cutting off the image's overflow instead of letterboxing it.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.7865707f),
            contentScale = ContentScale.Crop
        )
        // Declared after the Image, so it draws on top of it; BottomStart pins the text stack to
        // the card's lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
        ) {
            // Modifier order builds the pill: the first padding is an outer 16dp margin, the
            // background is painted inside that margin, and the second padding spaces the text
            // within the circle-shaped background.
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .background(AppColors.LabelBackground, CircleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppColors.TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.Primary,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Always shown uppercased, whatever case the caller passes.
            Text(
                text = subtitle.uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.TextPrimary,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.Secondary,
                lineHeight = 42.sp
            )
            Spacer(modifier = Modifier.height(bottomPadding.dp))
            ArrowIcon(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 24.dp, bottom = 24.dp)
            )
        }
    }
}

@Composable
fun PersonalizationScreen(
    viewModel: PersonalizationViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, and the latest state is read again
    // when it resumes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    
    PersonalizationContent(
        uiState = uiState,
        onEvent = viewModel::onEvent
    )
}

@Composable
fun PersonalizationContent(
    uiState: PersonalizationUiState,
    onEvent: (PersonalizationEvent) -> Unit
) {
    // The Scaffold hands out paddingValues for the top bar's space, and applying them to the
    // options keeps the content from sitting under the bar.
    Scaffold(
        topBar = {
            PersonalizationTopBar(onBackClick = { onEvent(BackClicked) })
        },
        containerColor = AppColors.Background
    ) { paddingValues ->
        PersonalizationOptions(
            uiState = uiState,
            onEvent = onEvent,
            modifier = Modifier.padding(paddingValues)
        )
    }
}
