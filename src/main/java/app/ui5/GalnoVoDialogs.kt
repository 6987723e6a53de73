/*
 * Shows a bottom-sheet-style exit confirmation with a drag handle, a bold centered title and two
 * full-width buttons. The primary button reports dismissal through onDismiss and the secondary
 * text button reports exit through onExit. The composable holds no state and leaves both actions
 * to the caller.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import app.ui.compose4.TextButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun GalnoVoDialog(
    onDismiss: () -> Unit,
    onExit: () -> Unit
) {
    // The background uses the same gray that is passed below as the text button's containerColor.
    Column(
        modifier = Modifier
            .background(AppColors.grayF9FAF9)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle at the top of the sheet
        Box(
            modifier = Modifier
                .padding(16.dp)
                .background(AppColors.grayEDEDED)
                .size(width = 64.dp, height = 4.dp),
            contentAlignment = Alignment.Center
        ) {}
        // The title spans the full width so that TextAlign.Center centers it within the sheet.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.cart_overview_exit_title),
            textAlign = TextAlign.Center,
            color = AppColors.black,
            style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Cancel is the prominent, uppercased action and only calls onDismiss; the caller decides
        // whether that closes the sheet.
        ElevatedButton(
            text = stringResource(R.string.cart_overview_exit_cancel).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            onClick = onDismiss
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Confirming exit is the secondary action, and unlike the cancel label its label is not
        // uppercased.
        TextButton(
            text = stringResource(R.string.cart_overview_exit_ok),
            modifier = Modifier.fillMaxWidth(),
            onClick = onExit,
            containerColor = AppColors.grayF9FAF9
        )
        // Bottom spacing after the last button.
        Spacer(modifier = Modifier.height(14.dp))
    }
}
