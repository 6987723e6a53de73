/*
 * Composables for a start screen: a Scaffold with a placeholder top bar and an action area at the
 * bottom. Every button sends a PrileRaStartEvent through one onEvent callback. PrileRaStartScreen
 * is the only place that binds that callback to the view model, so the scaffold and its children
 * take just a lambda and can be previewed without a view model. All visible labels are uppercased
 * before drawing.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import components.ColoredSpacer
import pl.com.renneno.ecommerce.R
import app.rma.viewmodel.ReturnsViewModel
import app.rma.viewmodel.PrileRaStartEvent
import app.rma.viewmodel.onEvent
import theme.AppColors
import theme.AppTextStyles
import theme.fontFamily
import theme.onBackground

/**
 * Lays out one wide accent mode button above a row holding two text buttons with a divider between
 * them; each click sends its own event: StartGame, OpenTutorial or EndGame.
 */
@Composable
fun StartActions(onEvent: (PrileRaStartEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ModeButton(
            title = stringResource(R.string.start_mode_standard).uppercase(),
            description = stringResource(R.string.start_mode_standard_description).uppercase(),
            color = AppColors.accent,
            onClick = { onEvent(PrileRaStartEvent.StartGame) },
        )
        // With IntrinsicSize.Min the row is as tall as its tallest child, which gives the
        // divider's fillMaxHeight a finite height to fill.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(top = 5.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ActionTextButton(
                text = stringResource(R.string.start_how_to_play).uppercase(),
                onClick = { onEvent(PrileRaStartEvent.OpenTutorial) },
            )
            // The insets shorten the line within the row: 10dp stays empty above it and 30dp
            // below. The 0.5 alpha halves the opacity of the on-background colour.
            VerticalDivider(
                modifier = Modifier.fillMaxHeight().padding(top = 10.dp, bottom = 30.dp).width(1.dp),
                color = AppColors.onBackground.copy(alpha = 0.5f),
            )
            ActionTextButton(
                text = stringResource(R.string.start_end_game).uppercase(),
                onClick = { onEvent(PrileRaStartEvent.EndGame) },
            )
        }
    }
}

@Composable
fun ActionTextButton(text: String, onClick: () -> Unit) {
    // The padding goes on the button's outer modifier, so the 24dp of space below the text lies
    // outside the button's surface.
    TextButton(
        onClick = onClick,
        modifier = Modifier.padding(bottom = 24.dp),
    ) {
        Text(text = text, color = AppColors.onBackground, fontFamily = AppTextStyles.fontFamily)
    }
}

@Composable
fun ModeDescription(mode: String, description: String, modifier: Modifier) {
    // Shows a fixed label, then the mode and then the description, with 6dp gaps. Mode and
    // description are uppercased here as well, so their casing on input has no effect.
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.start_mode).uppercase(),
            color = AppColors.onBackground,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 1.2.sp,
            lineHeight = 18.sp,
        )
        Spacer(Modifier.height(6.dp))
        // With a 1.em line height the line box equals the 26sp font size, so the large title is
        // set tight.
        Text(
            text = mode.uppercase(),
            color = AppColors.onBackground,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 1.2.sp,
            lineHeight = 1.em,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = description.uppercase(),
            color = AppColors.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 1.2.sp,
            lineHeight = 18.sp,
        )
    }
}

/**
 * Three stacked placeholder bars.
 */
@Composable
fun Skeleton(modifier: Modifier) {
    // Only the middle bar is given a width of 12dp; the outer two bars use ColoredSpacer's own
    // width.
    Column(modifier = modifier) {
        ColoredSpacer(height = 12.dp)
        ColoredSpacer(height = 12.dp, width = 12.dp)
        ColoredSpacer(height = 12.dp)
    }
}

@Composable
fun PrileRaStartScreen(viewModel: ReturnsViewModel) {
    // The method reference binds the imported onEvent extension to this viewModel instance.
    PrileRaStartScaffold(onEvent = viewModel::onEvent)
}

@Composable
fun PrileRaStartScaffold(onEvent: (PrileRaStartEvent) -> Unit) {
    // The content slot holds only a Spacer padded by innerPadding, so the area between the bars
    // shows the background colour and nothing else.
    Scaffold(
        topBar = { Skeleton(Modifier.padding(16.dp)) },
        bottomBar = { StartActions(onEvent) },
        containerColor = AppColors.background,
    ) { innerPadding ->
        Spacer(Modifier.padding(innerPadding))
    }
}

@Composable
fun ModeButton(title: String, description: String, color: Color, onClick: () -> Unit) {
    // The 16dp padding is applied inside the clickable Surface, so the whole coloured rectangle,
    // padding included, responds to clicks.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        color = color,
    ) {
        ModeDescription(mode = title, description = description, modifier = Modifier.padding(16.dp))
    }
}
