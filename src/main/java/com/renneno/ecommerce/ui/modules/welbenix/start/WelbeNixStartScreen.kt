/*
 * Lays out the clothes machine's start page as one padded column: a title, a description, then two
 * buttons. The buttons only send events to the view model's handleEvent, which does the work, and
 * the screen reads no state.
 */
package com.renneno.ecommerce.ui.modules.welbenix.start

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import clothesmachinestart.CouponGroupsClicked
import clothesmachinestart.RegulationClicked
import pl.com.renneno.ecommerce.R

/** The clothes machine's offer, the way to the customer's coupons and its regulation. */
@Composable
fun WelbeNixStartScreen(viewModel: WelbeNixStartViewModel) {
    // Padding comes after fillMaxWidth, so the content sits 16dp inside the full width.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.clothes_machine_start_title))
        Text(stringResource(R.string.clothes_machine_start_description), Modifier.padding(vertical = 16.dp))
        // The main button fills the width, while the regulation link below keeps its text's width.
        Button(onClick = { viewModel.handleEvent(CouponGroupsClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.clothes_machine_start_coupons))
        }
        TextButton(onClick = { viewModel.handleEvent(RegulationClicked) }) {
            Text(stringResource(R.string.clothes_machine_start_regulation))
        }
    }
}
