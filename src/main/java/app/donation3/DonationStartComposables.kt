/*
 * Compose UI for the donation start flow. showDonationStart collects the view model's loadingState
 * and always draws a full-screen scaffold, whose top-bar button calls onConfirm and whose body
 * click calls onDismiss. While loadingState is true, it also overlays a modal bottom sheet that
 * sends a dismissal to onPackage and a content click to onPrompt. showPackageHeader is a separate
 * clickable card built from a title, a subtitle and a callback.
 */
package app.donation3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.modules.donation.start.DonationStartViewModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun showPackageHeader(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable, so both the fill and the ripple follow the 16dp
    // corners. Padding comes last, so the clickable area includes the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF151515))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Weight 1f lets the text column take all the width left after the 40dp circle, which
        // pushes the circle to the right edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_package),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = AppColors.PrimaryText
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = title,
                color = AppColors.PrimaryText,
                style = AppTextStyles.Body.copy(fontWeight = FontWeight.SemiBold)
            )

            Text(
                text = subtitle,
                color = AppColors.PrimaryText,
                style = AppTextStyles.Body
            )
        }

        // Overrides the row's vertical centering, so the circle sits at the top, beside the
        // package icon.
        Box(
            modifier = Modifier
                .align(Alignment.Top)
                .size(40.dp)
                .border(width = 1.dp, color = AppColors.PrimaryText, shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The back arrow rotated to point up-right
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null,
                modifier = Modifier.size(24.dp).rotate(135f),
                tint = AppColors.PrimaryText
            )
        }
    }
}

@Composable
fun showConfirmSheet(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The content Box fills whatever the scaffold padding leaves, so a tap anywhere below the top
    // bar calls onDismiss.
    Scaffold(
        topBar = {
            IconButton(onClick = onConfirm) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null,
                    tint = AppColors.PrimaryText
                )
            }
        },
        containerColor = AppColors.Background,
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .clickable(onClick = onDismiss)
        )
    }
}

@Composable
fun showDonationStart(viewModel: DonationStartViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // sheet's visibility updates only while the screen is visible.
    val state = viewModel.loadingState.collectAsStateWithLifecycle()

    showConfirmSheet(viewModel::onConfirm, viewModel::onDismiss)

    // The bottom sheet is shown only while the view model's flag is set
    if (state.value) {
        // The view model's onPackage becomes the sheet's dismiss handler and onPrompt becomes its
        // confirm handler, following showDonationPrompt's parameter order.
        showDonationPrompt(
            viewModel::onPackage,
            viewModel::onPrompt
        )
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDonationPrompt(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The empty dragHandle lambda removes the default handle, and RectangleShape drops the rounded
    // top corners.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = AppColors.Background,
        dragHandle = {},
    ) {
        // The sheet's only content is a padded clickable Box, and a click on it calls onConfirm.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickable(onClick = onConfirm)
        )
    }
}
