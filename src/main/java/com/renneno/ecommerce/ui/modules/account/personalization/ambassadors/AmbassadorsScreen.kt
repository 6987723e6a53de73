/*
 * Renders the ambassadors list with Compose. AmbassadorsScreen collects the view model's state and
 * passes it, together with the view model's onEvent, into the stateless AmbassadorsContent. The
 * content draws a header, then either a progress spinner while loading or one clickable card per
 * ambassador, all inside a vertically scrolling column. A card click becomes an AmbassadorClicked
 * event carrying that ambassador's id, so the composables never navigate by themselves.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors

import app.ui.ambassadors.AmbassadorClicked
import app.ui.ambassadors.AmbassadorUiModel
import ambassadors.AmbassadorsEvent
import app.ui.ambassadors.AmbassadorsUiState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.lambdas.ArrowIcon
import images.RemoteImage
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import theme.Swatch2

@Composable
fun AmbassadorsScreen(
    viewModel: AmbassadorsViewModel,
) {
    // Collection pauses while the lifecycle is below its active state. Reading value subscribes
    // this composable, so every new state recomposes the screen.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    AmbassadorsContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun AmbassadorsHeader(modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.ambassadors_header_title),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
        )
        Text(
            text = stringResource(R.string.ambassadors_header_description),
            style = AppTextStyles.bodyMedium,
            color = AppColors.Swatch15,
        )
    }
}

@Composable
fun AmbassadorCard(
    ambassador: AmbassadorUiModel,
    onClick: () -> Unit,
) {
    // The clip comes before clickable, so the touch area and ripple follow the rounded corners,
    // which are 12 percent of the card's size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12))
            .clickable(onClick = onClick),
    ) {
        // A missing URL becomes an empty string. The height follows the width through the fixed
        // ratio, so a card 360dp wide is about 458dp tall, and Crop fills that box without
        // distorting the image.
        RemoteImage(
            ambassador.imageUrl.orEmpty(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.7865707f),
            contentScale = ContentScale.Crop,
        )
        // This is drawn after the image, so it overlays the picture, anchored to the card's
        // bottom-left corner.
        Text(
            text = ambassador.name.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(horizontal = 16.dp),
            color = AppColors.Swatch2,
            fontSize = 32.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = AppTextStyles.titleMedium.fontFamily,
            letterSpacing = 0.sp,
            lineHeight = 1.2.em,
        )
        // This is drawn last, so it sits above both the image and the name at the bottom-right.
        // The name still spans the full width and can run underneath it.
        ArrowIcon(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 24.dp, bottom = 24.dp),
        )
    }
}

@Composable
fun AmbassadorsContent(
    state: AmbassadorsUiState,
    onEvent: (AmbassadorsEvent) -> Unit,
) {
    Scaffold(
        containerColor = AppColors.Swatch3,
    ) { padding ->
        Column(modifier = Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // The header stays visible in both the loading and the loaded state.
            AmbassadorsHeader(modifier = Modifier)
            // While loading, the spinner replaces all cards, even if a list from an earlier load
            // is still held in state.
            if (state.isLoading) {
                CircularProgressIndicator()
            } else {
                // A null list, as before the first successful load or after a failed one, renders
                // no cards. Each click lambda captures its own card's id.
                state.ambassadors.orEmpty().forEach { ambassador ->
                    AmbassadorCard(
                        ambassador = ambassador,
                        onClick = { onEvent(AmbassadorClicked(ambassador.id)) },
                    )
                }
            }
        }
    }
}
