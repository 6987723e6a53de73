/*
 * Shows the donation rules as a scrolling list of numbered rule points above two fixed buttons,
 * which report courier or manual choice to the view model's navigation functions. A saveable flag
 * in the content composable controls a full-height modal bottom sheet with the return rules. The
 * sheet starts open, closes when dismissed and reopens when the link in the first rule point is
 * tapped. Rule text comes from string resources converted from HTML into annotated strings, with a
 * link range and a semi-bold span placed by text positions.
 */
package com.renneno.ecommerce.ui.modules.donation.rules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import buttons.ButtonPrimary
import html.htmlToAnnotatedString
import points.RulePoint
import points.SpecialRulePoint
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * Passes the view model's two navigation functions as plain callbacks, so the content below holds
 * no view model reference.
 */
@Composable
internal fun DonationRulesScreen(
    viewModel: DonationRulesViewModel,
) {
    DonationRulesContent(
        onCourier = viewModel::navigateToCourier,
        onManual = viewModel::navigateToManual,
    )
}

@Composable
private fun DonationRulesContent(
    onCourier : () -> Unit,
    onManual : () -> Unit,
) {
    // Starts true so the rules sheet is open on first display; rememberSaveable keeps the open or
    // closed choice across configuration changes, so a dismissed sheet stays closed after
    // rotation.
    var showButton by rememberSaveable { mutableStateOf(true) }
    if (showButton) {
        RulesButton(
            onClick = { showButton = false }
        )
    }
    // The outer column fills the screen and the weighted inner column takes the height the bottom
    // buttons leave, so only the rules scroll while the buttons stay anchored.
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // scrollable list of rules
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .background(AppColors.background),
        ) {
            // Uppercased in code, so the resource can be stored in normal case.
            Text(
                text = stringResource(R.string.clothes_giving_away_rules_header).uppercase(),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 16.dp),
                color = AppColors.textPrimary,
                style = AppTextStyles.header.copy(fontWeight = FontWeight.Bold),
            )

            val point1Title = stringResource(R.string.clothes_giving_away_rules_point_1_title)
            val point1Content = buildAnnotatedString {
                val linkText = stringResource(R.string.clothes_giving_away_rules_point_1_link)
                val pointText = stringResource(R.string.clothes_giving_away_rules_point_1).htmlToAnnotatedString()
                append(pointText)
                // The link range comes from searching the converted text for the link string, so
                // the link resource must match part of the rule text exactly. For example, a
                // 10-character link found at index 4 gives start 4 and end 14, end exclusive.
                val start = pointText.indexOf(linkText)
                val end = linkText.length + start
                // the link text reopens the sheet with the rules
                addLink(
                    LinkAnnotation.Clickable(
                        tag = "what_can_be_returned",
                        linkInteractionListener = { showButton = true },
                    ),
                    start,
                    end,
                )
            }
            // Background comes before padding in every point, so the surface colour also fills the
            // padded area and the points read as one continuous block.
            RulePoint(
                1,
                point1Title,
                point1Content,
                Modifier
                    .background(AppColors.surface)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            )

            SpecialRulePoint(
                stringResource(R.string.clothes_giving_away_rules_point_special_title),
                stringResource(R.string.clothes_giving_away_rules_point_special).htmlToAnnotatedString(),
                Modifier
                    .background(AppColors.surface)
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            )

            RulePoint(
                2,
                stringResource(R.string.clothes_giving_away_rules_point_2_title),
                stringResource(R.string.clothes_giving_away_rules_point_2).htmlToAnnotatedString(),
                Modifier
                    .background(AppColors.surface)
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            )

            // Point 3 is shown with an empty title and only its body text.
            RulePoint(
                3,
                "",
                stringResource(R.string.clothes_giving_away_rules_point_3).htmlToAnnotatedString(),
                Modifier
                    .background(AppColors.surface)
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
            )

            val point4Title = stringResource(R.string.clothes_giving_away_rules_point_4_title)
            val point4Content = buildAnnotatedString {
                append(stringResource(R.string.clothes_giving_away_rules_point_4_content_1).htmlToAnnotatedString())
                append("\n\n")
                // Taken after the first paragraph and the blank line, so the style below covers
                // only the second paragraph. For example, a 30-character first paragraph gives
                // highlightStart 32, and the semi-bold note style runs from 32 to the final
                // length.
                val highlightStart = length
                append(stringResource(R.string.clothes_giving_away_rules_point_4_content_2).htmlToAnnotatedString())
                addStyle(
                    AppTextStyles.note.copy(fontWeight = FontWeight.SemiBold).toSpanStyle(),
                    highlightStart,
                    length,
                )
            }
            RulePoint(
                4,
                point4Title,
                point4Content,
                Modifier
                    .background(AppColors.surface)
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            )
        }

        // buttons anchored at the bottom
        Column(
            modifier = Modifier
                .background(AppColors.surface)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
        ) {
            // Both buttons call the callbacks handed in by DonationRulesScreen.
            ButtonPrimary(
                text = stringResource(R.string.clothes_giving_away_rules_button_courier).uppercase(),
                onClick = onCourier,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(8.dp))
            ButtonPrimary(
                text = stringResource(R.string.clothes_giving_away_rules_button_yourself).uppercase(),
                onClick = onManual,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Modal sheet holding the return rules; its dismiss request calls onClick, which in the content
 * sets showButton to false and so removes this sheet from composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RulesButton(
    onClick : () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onClick,
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = AppColors.surface,
    ) {
        ReturnRulesSheetContent()
    }
}

/**
 * Puts a semi-bold title and a regular subtitle on one row, 8 dp apart.
 */
@Composable
internal fun HeaderWithSubtitle(
    title : String,
    subtitle : String,
    modifier : Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = AppColors.textPrimary,
            style = AppTextStyles.body.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(Modifier.width(8.dp))
        // The weight gives the subtitle all width left after the title, so a long subtitle wraps
        // in its own space while the title keeps its natural width.
        Text(
            text = subtitle,
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = AppTextStyles.body,
        )
    }
}
