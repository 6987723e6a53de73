/*
 * Draws the push-notification opt-in sheet and reduces the user's choice to one boolean.
 * PushAgreementContent keeps no loading or result state of its own. The turn-on button asks the
 * system for the notification permission, and the answer comes back later through the launcher.
 * The skip button reports false directly. PushAgreementDialog feeds the view model's loading flow
 * into showProgress and passes the boolean back to the view model.
 */
package com.renneno.ecommerce.ui.modules.pushagreement

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import components.AppButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppScaffold
import theme.AppTextStyles
import app.base.PushViewModel

/**
 * The caller decides what true and false mean, and showProgress only controls whether the overlay
 * is drawn.
 */
@Composable
fun PushAgreementContent(
    showProgress: Boolean,
    onPermissionResult: (Boolean) -> Unit
) {
    // The launcher is created during composition, so a click can only call launch. Its callback
    // receives true when the permission is granted and false when it is denied. It shares
    // onPermissionResult with the skip button.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onPermissionResult
    )
    // The outer Box lets the progress overlay be stacked over the whole column.
    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Black)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is a 64 by 4 dp bar clipped to CircleShape, which rounds its short ends into a
            // pill shape.
            Box(
                Modifier
                    .width(64.dp)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(AppColors.White)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The banner keeps a fixed width-to-height ratio. For example, a 360 dp sheet minus 32
            // dp of side padding gives a banner 328 dp wide and about 225.5 dp tall. BottomStart
            // pins the text column to the lower left.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.4545455f)
                    .clip(RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.BottomStart
            ) {
                // Crop fills the clipped banner and trims whatever overflows around the centre. A
                // null contentDescription marks the image as decorative.
                Image(
                    painter = painterResource(R.drawable.img_loyalty_program_info_background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
                // This is drawn after the image so it lies on top of it. It fades from transparent
                // to black toward the bottom, where the white text sits.
                Box(
                    Modifier
                        .matchParentSize()
                        .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.Black)))
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // A black rounded chip holding the points label, with the padding applied
                    // inside the background.
                    Box(
                        modifier = Modifier
                            .background(AppColors.Black, RoundedCornerShape(20.dp))
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            stringResource(R.string.agreement_push_dialog_points),
                            color = AppColors.White,
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // A title longer than two lines is cut after the second.
                    Text(
                        stringResource(R.string.agreement_push_dialog_title),
                        color = AppColors.White,
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                        style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                stringResource(R.string.agreement_push_dialog_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.White,
                textAlign = TextAlign.Start,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                stringResource(R.string.agreement_push_dialog_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.White,
                textAlign = TextAlign.Start,
                style = AppTextStyles.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Tapping only starts the system request, and the result arrives later through the
            // launcher callback.
            AppButton(
                text = stringResource(R.string.general_turning_on).uppercase(),
                onClick = {
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                },
                modifier = Modifier.fillMaxWidth(),
                filled = true,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Skip never shows the permission request and reports false, the same value a denial
            // produces.
            AppButton(
                text = stringResource(R.string.general_skip).uppercase(),
                onClick = {
                    onPermissionResult(false)
                },
                modifier = Modifier.fillMaxWidth(),
                filled = false,
            )
        }
        // The overlay is declared after the column, so it draws above it. matchParentSize sizes it
        // to the column without enlarging the Box.
        if (showProgress) {
            ProgressOverlay(Modifier.matchParentSize(), dimmed = true)
        }
    }
}

/**
 * Wires the sheet to the view model. A granted permission saves the agreement and grants the points;
 * denied or skipped calls retry().
 */
@Composable
fun PushAgreementDialog(
    viewModel: PushViewModel
) {
    // Collection pauses while the lifecycle is below STARTED. Each new value recomposes the sheet
    // with the current showProgress.
    val loading by viewModel.isLoading.collectAsStateWithLifecycle()

    AppScaffold {
        PushAgreementContent(
            showProgress = loading,
            onPermissionResult = {
                if (it) viewModel.grantPointsAndSaveAgreement() else viewModel.retry()
            }
        )
    }
}
