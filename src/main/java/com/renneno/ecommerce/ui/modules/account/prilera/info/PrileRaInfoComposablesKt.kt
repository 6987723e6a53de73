/*
 * Builds a scrolling information screen as a lazy vertical list of five stacked sections: a promo
 * header over a full-bleed image with a top bar, two framed panels with images and uppercase text,
 * a closing banner, and a row of two buttons. PrileRaInfoScreen takes three callbacks from the
 * view model and passes them to ScreenContent, which hands back navigation to the header's top bar
 * and the other two callbacks to the buttons. The composables hold no state of their own. Their
 * text comes from string resources and their colours and fonts from AppColors and AppTextStyles.
 * LogoSection is shared by the modes and prize panels.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.info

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import components.AppTopBar
import pl.com.renneno.ecommerce.R
import app.ralveto.SurveyViewModel
import theme.AppColors
import theme.AppTextStyles
import theme.GradientStart
import theme.ModesGradientEnd
import theme.ModesGradientStart
import theme.Swatch22
import theme.Swatch31
import theme.Swatch34
import theme.White
import theme.bodyFont
import theme.buttonSmall
import theme.defaultLineHeightStyle
import theme.headingPrimary
import theme.headlineFont

/**
 * Shows a title in white semibold heading style, uppercased with Kotlin's locale-invariant
 * uppercase(). The 16dp padding is on the start, top and end but not the bottom, so whatever
 * follows sits directly under the text.
 */
@Composable
fun UppercaseTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            title.uppercase(),
            color = AppColors.White,
            style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoSection(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box takes its size from the top bar and the bottom Column, not from the image.
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // matchParentSize stretches the image to the size the other children give the Box, and
        // Crop fills that area without distortion.
        Image(
            painter = painterResource(R.drawable.img_ski_jumping_info_1),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().matchParentSize(),
            contentScale = ContentScale.Crop,
        )

        // Darkens the lower part of the background image
        Box(
            Modifier
                .matchParentSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.Swatch34)))
        )

        // The top bar's navigation icon triggers onClick. Its transparent container lets the image
        // show through behind the white icon and title.
        AppTopBar(
            onNavigationClick = onClick,
            title = stringResource(R.string.game_enter_promo_topbar_text),
            showDivider = false,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                navigationIconContentColor = AppColors.White,
                titleContentColor = AppColors.White,
            ),
        )

        // The 200dp top padding keeps at least that much image visible above the logos and text.
        // The Column sits at the bottom-start corner, and because it fixes the Box height, the
        // gradient darkens the area behind the text.
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 16.dp)
                .padding(top = 200.dp, bottom = 24.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.img_4f_team_logo),
                    contentDescription = null,
                    modifier = Modifier.size(92.dp, 12.dp),
                    contentScale = ContentScale.Crop,
                )
                // A 24dp-tall, 1.23dp-wide divider at 40% white separates the two logos. The Row's
                // 16dp spacing puts equal gaps on both sides.
                VerticalDivider(
                    modifier = Modifier
                        .height(24.dp)
                        .width(1.23.dp),
                    color = AppColors.White.copy(alpha = 0.4f),
                )
                Image(
                    painter = painterResource(R.drawable.icon_logo_pzn),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp, 32.dp),
                )
            }
            Spacer(Modifier.height(16.dp))

            Text(
                stringResource(R.string.game_enter_promo_title),
                color = AppColors.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTextStyles.bodyFont,
                lineHeight = 32.sp,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.game_enter_promo_sub_title),
                color = AppColors.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.bodyFont,
                letterSpacing = 0.em,
                lineHeight = 24.sp,
            )
        }
    }
}

@Composable
fun ModesSection() {
    // Modifier order matters here. The gradient is drawn first, padding then insets the content,
    // and the Swatch34 background fills only the inset area. The result is a gradient frame 24dp
    // wide at the sides and 32dp at the top and bottom around a solid inner panel.
    Box(
        Modifier
            .background(Brush.verticalGradient(listOf(AppColors.ModesGradientStart, AppColors.ModesGradientEnd)))
            .padding(horizontal = 24.dp, vertical = 32.dp)
            .background(AppColors.Swatch34)
    ) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(30.dp))
            Text(
                stringResource(R.string.game_enter_modes_title).uppercase(),
                color = AppColors.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTextStyles.headlineFont,
                letterSpacing = 1.2.sp,
                textAlign = TextAlign.Center,
                lineHeight = 1.2.em,
            )
            Image(
                painter = painterResource(R.drawable.img_ski_jumping_jumper_1),
                contentDescription = null,
                modifier = Modifier
                    .height(238.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
            // The HTML resource is parsed into a styled AnnotatedString before uppercasing, so
            // tags and entities are interpreted rather than altered. Compose's toUpperCase then
            // changes only the letters and keeps the spans.
            Text(
                AnnotatedString.fromHtml(stringResource(R.string.game_enter_modes_description)).toUpperCase(),
                color = AppColors.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTextStyles.headlineFont,
                letterSpacing = 1.2.sp,
                textAlign = TextAlign.Center,
                lineHeight = 1.2.em,
                style = TextStyle(lineHeightStyle = AppTextStyles.defaultLineHeightStyle),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Spacer(Modifier.height(24.dp))
            // The shared logo row closes the panel, with 24dp above it and 16dp below it.
            LogoSection()
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
fun PrizeSection() {
    // This uses the same framed-panel technique as ModesSection: gradient, then padding, then a
    // solid background, so a 24dp/32dp gradient border surrounds a Swatch34 inner area.
    Box(
        Modifier
            .background(Brush.verticalGradient(listOf(AppColors.GradientStart, AppColors.Swatch31)))
            .padding(horizontal = 24.dp, vertical = 32.dp)
            .background(AppColors.Swatch34)
    ) {
        // Box children stack from the top-start corner by default. The image sets the panel's
        // height and width, and the title is drawn over the top of the image.
        Image(
            painter = painterResource(R.drawable.img_ski_jumping_info_2),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            stringResource(R.string.game_enter_prize_title).uppercase(),
            color = AppColors.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTextStyles.headlineFont,
            letterSpacing = 1.2.sp,
            textAlign = TextAlign.Center,
            lineHeight = 1.2.em,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
        )
        // Aligned to BottomCenter, this Column overlays the lower part of the image instead of
        // following it. Text longer than the space under the title can therefore overlap the image
        // content.
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                AnnotatedString.fromHtml(stringResource(R.string.game_enter_prize_description)).toUpperCase(),
                color = AppColors.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTextStyles.headlineFont,
                letterSpacing = 1.2.sp,
                textAlign = TextAlign.Center,
                lineHeight = 1.2.em,
                style = TextStyle(lineHeightStyle = AppTextStyles.defaultLineHeightStyle),
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            Spacer(Modifier.height(24.dp))
            LogoSection()
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Produces a centred row of two logos separated by a thin bar. The fixed widths add up to 32 + 32
 * + 1.23 + 32 + 20 = 117.23dp, centred within the full width.
 */
@Composable
fun LogoSection() {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_dashboard_logo),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        Spacer(Modifier.width(32.dp))
        // The separator is a plain Box rather than a VerticalDivider: 30dp tall, 1.23dp wide, 40%
        // white.
        Box(
            Modifier
                .height(30.dp)
                .width(1.23.dp)
                .background(AppColors.White.copy(alpha = 0.4f))
        )
        Spacer(Modifier.width(32.dp))
        Image(
            painter = painterResource(R.drawable.icon_logo_pzn),
            contentDescription = null,
            modifier = Modifier.size(20.dp, 23.dp),
        )
    }
}

/**
 * onClick1 goes to the filled button and onClick2 to the outlined one. ScreenContent passes the
 * game action first and the ranking action second, so swapping arguments swaps the actions.
 */
@Composable
fun ButtonRow(
    onClick1: () -> Unit,
    onClick2: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppColors.Swatch34)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The filled button has a fixed 40dp height and Swatch31 fill. The outlined button below
        // keeps the Material default height.
        Button(
            onClick1,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Swatch31),
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
        ) {
            Text("", style = AppTextStyles.buttonSmall)
        }

        Spacer(Modifier.height(8.dp))
        OutlinedButton(
            onClick2,
            shape = RectangleShape,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("", style = AppTextStyles.buttonSmall)
        }
    }
}

@Composable
fun ClosingSection() {
    Column(
        Modifier.fillMaxWidth(),
    ) {
        // The title is layered over the top of the image inside this Box, 24dp from its top edge.
        Box(Modifier.fillMaxWidth()) {
            // The gradient is applied before the padding, so it fills the image's whole bounds,
            // including the 28dp side and 30dp top insets where the image itself is not drawn.
            Image(
                painter = painterResource(R.drawable.img_ski_jumping_info_3),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(AppColors.GradientStart, AppColors.Swatch31)))
                    .padding(horizontal = 28.dp)
                    .padding(top = 30.dp),
                contentScale = ContentScale.FillWidth,
            )
            Text(
                stringResource(R.string.game_enter_closing_title).uppercase(),
                color = AppColors.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTextStyles.headlineFont,
                letterSpacing = 1.2.sp,
                textAlign = TextAlign.Center,
                lineHeight = 1.em,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            )
        }
        // The background comes before the padding, so the Swatch31 colour covers the 42dp top and
        // 16dp bottom insets as a solid block. Trim.None keeps the extra line-height space on the
        // first and last lines, and Center alignment splits that space evenly above and below each
        // line.
        Text(
            stringResource(R.string.game_enter_closing_text).uppercase(),
            color = AppColors.White,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTextStyles.headlineFont,
            letterSpacing = 1.2.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 20.sp,
                lineHeight = 1.2.em,
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None,
                ),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Swatch31)
                .padding(horizontal = 16.dp)
                .padding(
                    top = 42.dp,
                    bottom = 16.dp,
                )
        )
    }
}

/**
 * The two action helpers are called with the view model during composition, and their () -> Unit
 * results become the button callbacks. The bound reference viewModel::navigateBack becomes the
 * header's back action.
 */
@Composable
fun PrileRaInfoScreen(
    viewModel: SurveyViewModel,
) {
    ScreenContent(
        onGame = PrileRaInfoStartAction(viewModel),
        onRanking = PrileRaInfoRankingAction(viewModel),
        onSource = viewModel::navigateBack,
    )
}

@Composable
fun ScreenContent(
    onGame: () -> Unit,
    onRanking: () -> Unit,
    onSource: () -> Unit,
) {
    // The list's Swatch22 background shows wherever the sections don't paint.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(AppColors.Swatch22),
    ) {
        // The items are composed lazily in the order listed, so the buttons at the end are
        // composed only once the user scrolls near the bottom. Reordering these lines reorders the
        // screen.
        item { PromoSection(onSource) }
        item { ModesSection() }
        item { PrizeSection() }
        item { ClosingSection() }
        item { ButtonRow(onGame, onRanking) }
    }
}
