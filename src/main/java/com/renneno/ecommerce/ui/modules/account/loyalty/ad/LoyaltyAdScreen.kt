/*
 * Renders a full-screen loyalty-program promotion. LoyaltyAdScreen collects the view model's state
 * and passes it, along with back and start callbacks, to the stateless LoyaltyAdContent. That
 * content layers three things: a background image fading to black, a transparent back button, and
 * a column holding a logo, the title, numbered rows built from state.elements and the start
 * button. A progress overlay is drawn last, covering everything while state.isLoading is true.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.ad

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.BackButton
import app.ui.compose4.ElevatedButton
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.app.core.capitalizeFirst
import app.ui2.LoyaltyAdUiState
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * Shows one numbered entry with a one-based label, so index 0 shows "1.". The key is shown in
 * semibold with its first letter capitalized, and the value sits under it in regular weight.
 */
@Composable
fun LoyaltyInfoRow(index: Int, key: String, value: String) {

    Row {
        // The 14dp minimum width keeps short labels in a column of equal width, so the text beside
        // them lines up across rows; longer labels such as "10." can still grow wider.
        Text(
            text = "${index + 1}.",
            modifier = Modifier.widthIn(min = 14.dp),
            color = AppColors.White,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )

        Spacer(Modifier.width(2.dp))

        Column {

            Text(
                text = key.capitalizeFirst(),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.White,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )

            Text(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.White,
                style = AppTextStyles.bodyMedium,
            )
        }
    }
}

/**
 * The image is cropped to fill the width. An overlay the same size paints a vertical gradient from
 * transparent at the top to black at the bottom, blending the image into the screen's black
 * background.
 */
@Composable
fun LoyaltyAdBackground() {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Image(
            painterResource(R.drawable.img_loyalty_program_info_background),
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )

        // matchParentSize takes the size the Box gets from the Image without adding to that size
        // itself, so the gradient covers exactly the picture.
        Box(
            Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, AppColors.Black)
                    )
                )
        )
    }
}

@Composable
fun LoyaltyAdScreen(viewModel: LoyaltyAdViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state emitted recomposes the content.
    LoyaltyAdContent(
        state = viewModel.state.collectAsStateWithLifecycle().value,
        onNavigateToSource = viewModel::navigateToSource,
        onStartClicked = viewModel::onStartClicked,
    )
}

@Composable
fun LoyaltyAdContent(
    state: LoyaltyAdUiState, onNavigateToSource: () -> Unit, onStartClicked: () -> Unit
) {
    // Children of a Box are drawn in order, each one over the last, so the background goes first
    // and the loading overlay goes last. The whole stack scrolls as one unit.
    Box(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppColors.Black)
    ) {

        LoyaltyAdBackground()

        BackButton(
            onNavigateToSource,
            null,
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.Transparent,
                contentColor = AppColors.White,
            ),
        )

        // The 300dp top padding starts the text that far down the box, leaving the upper part of
        // the background uncovered.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 300.dp)
                .padding(horizontal = 16.dp),
        ) {

            Image(
                painterResource(R.drawable.img_4f_team_logo),
                modifier = Modifier.size(92.dp, 12.dp),
                contentDescription = null,
            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = state.title,
                color = AppColors.White,
                fontFamily = AppTextStyles.fontFamily,
                style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold),
            )

            Spacer(Modifier.height(24.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each element is a pair: first becomes the heading and second the body. An empty
                // list, as in the view model's initial state, renders no rows.
                state.elements.forEachIndexed { index, element ->
                    LoyaltyInfoRow(
                        index = index,
                        key = element.first,
                        value = element.second
                    )
                }
            }

            Spacer(Modifier.weight(1f))

            ElevatedButton(
                text = stringResource(R.string.loyalty_program_ad_button).uppercase(),
                onClick = onStartClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                true,
            )
        }

        // Placed after everything else so that, while loading, the overlay sits on top of the
        // content and button.
        if (state.isLoading) ProgressOverlay()
    }
}
