/*
 * Offers two ways of giving clothes away, by courier or by hand, under an explanatory text. Each
 * button wraps the view model in its own click action. A window effect runs on the hosting
 * activity's window before the layout is drawn.
 */
package com.renneno.ecommerce.ui.modules.account.donation.rules

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.OutlinedButton
import components.TextButton
import donationrules.DonationRulesViewModel
import pl.com.renneno.ecommerce.R

/**
 * The account version's giving-away rules (declared nowhere; written from its actions): how the clothes go, by a
 * courier ([SelectCourierGivingAway]) or by hand ([SelectManualGivingAway]); the status bar's icons light.
 */
@Composable
fun DonationRulesScreen(viewModel: DonationRulesViewModel) {
    // The cast yields null when the composition's context is not an Activity itself, for example a
    // wrapping context, and the effect then gets a null window.
    DonationRulesWindowEffect((LocalContext.current as? Activity)?.window)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.clothes_giving_away_boxes_point_1))
        Spacer(Modifier.height(16.dp))
        // Remembering each action per view model gives the button the same object across
        // recompositions; it is rebuilt only if the view model changes.
        TextButton(stringResource(R.string.clothes_giving_away_boxes_point_2_courier), remember(viewModel) { SelectCourierGivingAway(viewModel) }, Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        // This is the same remembered pattern as the courier button, with the outlined style
        // setting the by-hand choice apart.
        OutlinedButton(stringResource(R.string.clothes_giving_away_boxes_point_2_manual), remember(viewModel) { SelectManualGivingAway(viewModel) }, Modifier.fillMaxWidth())
    }
}
