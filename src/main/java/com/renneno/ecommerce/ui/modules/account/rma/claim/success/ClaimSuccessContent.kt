package com.renneno.ecommerce.ui.modules.account.rma.claim.success

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import claim.success.ClaimSuccessUiState
import components.Toolbar
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import theme.buttonLarge

/**
 * The success screen's page (declared nowhere under this name; written from the screen's call and from the compiled
 * lambda `claim/success/ClaimSuccessContentLambda`, which waits): the header, then a card with the three steps, the
 * address the product goes to, and the button (sign up for a guest, the returns list otherwise).
 */
@Composable
fun ClaimSuccessContentLambda(uiState: ClaimSuccessUiState, onAction: (ClaimSuccessEvent) -> Unit, innerPadding: PaddingValues) {
    Column(Modifier.padding(innerPadding).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.claim_success_header), Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            AppColors.Black, style = AppTextStyles.headline)
        Card(Modifier.padding(16.dp).fillMaxWidth(), RoundedCornerShape(0.dp), CardDefaults.cardColors(containerColor = Color.White),
            CardDefaults.cardElevation(0.dp)) {
            Column(Modifier.padding(16.dp)) {
                // a missing claim number is shown as nothing rather than "null"
                val complaintId = uiState.complaintId ?: ""
                InstructionStep("1.", stringResource(R.string.claim_success_instruction_1, complaintId))
                InstructionStep("2.", stringResource(R.string.claim_success_instruction_2, complaintId))
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.claim_success_address), color = AppColors.Black, style = AppTextStyles.body)
                Spacer(Modifier.height(16.dp))
                InstructionStep("3.", stringResource(R.string.claim_success_instruction_3, complaintId))
                Spacer(Modifier.height(16.dp))
                Button(onClick = { onAction(ClaimSuccessEvent.ButtonClicked(uiState.isGuest)) }, shape = RoundedCornerShape(80.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
                    contentPadding = PaddingValues(16.dp, 8.dp)) {
                    val text = stringResource(if (uiState.isGuest) R.string.general_sign_up else R.string.claim_success_button_text)
                    Text(text.uppercase(), color = Color.White, style = AppTextStyles.buttonLarge)
                }
            }
        }
    }
}

/** One numbered step of the instructions. */
@Composable
private fun InstructionStep(number: String, text: String) {
    Row(Modifier.padding(vertical = 4.dp)) {
        Text(number, color = AppColors.Black, style = AppTextStyles.body)
        Spacer(Modifier.width(8.dp))
        Text(text, color = AppColors.Black, style = AppTextStyles.body)
    }
}

/** The success screen's top bar: the back arrow. */
@Composable
fun ScreenComposables(onAction: (ClaimSuccessEvent) -> Unit) = Toolbar(onBackClick = { onAction(ClaimSuccessEvent.BackClicked) })
