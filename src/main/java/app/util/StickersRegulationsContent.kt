/*
 * Renders the stickers regulations consent: a bold title and a message, then either a spinner or
 * two full-width buttons. One button accepts and the other goes on without stickers, and the
 * caller owns isLoading and both callbacks.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/** The stickers regulations dialog: the consent asked before collecting, accept and the other button; while loading, a spinner in place of the buttons. */
@Composable
fun StickersRegulationsContent(
    onAcceptClick: () -> Unit,
    onContinueWithoutStickersClick: () -> Unit,
    isLoading: Boolean,
) {
    // White background with 16dp padding all round; the centring matters only for the spinner,
    // since the texts and buttons fill the width.
    Column(
        modifier = Modifier.fillMaxWidth().background(AppColors.white).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is body14 with only the weight set to bold, so it keeps the message's size.
        Text(stringResource(R.string.stickers_regulations_title), Modifier.fillMaxWidth(), style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold))
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.stickers_regulations_message), Modifier.fillMaxWidth(), style = AppTextStyles.body14)
        Spacer(Modifier.height(16.dp))
        // While loading, both buttons leave the tree, so neither callback can fire until isLoading
        // turns false again.
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            ElevatedButton(stringResource(R.string.stickers_regulations_accept).uppercase(), onAcceptClick, Modifier.fillMaxWidth())
            Spacer(Modifier.height(8.dp))
            // The label is upper-cased here, and the extra true goes only to this second button.
            ElevatedButton(stringResource(R.string.stickers_regulations_continue_without).uppercase(), onContinueWithoutStickersClick, Modifier.fillMaxWidth(), true)
        }
    }
}
