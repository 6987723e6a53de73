/*
 * Shows a bottom-sheet style panel that lists the benefits of allowing notifications, filled from
 * a NotificationBenefitsUiState. NotificationBenefitsDialog collects the view model's state flow
 * and hands each new value to the stateless NotificationBenefitsContent. It wires the confirm
 * button to the caller's permission callback and both footer links to the view model's
 * navigateToRegulation. The content stacks, top to bottom, a drag handle, an optional image, a
 * title, an optional subtitle, one NotificationBenefitItem per benefit, the confirm button and a
 * row of two links. Each nullable colour in the state falls back to a fixed default.
 */
package com.renneno.ecommerce.ui.modules.notificationbenefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.notification.benefits.NotificationBenefitsUiState
import coil.compose.AsyncImage
import com.renneno.ecommerce.R
import com.renneno.ecommerce.util.AppConstants
import java.util.Locale
import theme.AppColors
import theme.AppTextStyles

/**
 * One benefit row: an icon loaded asynchronously, then the text. The caller's modifier carries the
 * padding, and fillMaxWidth is appended to it.
 */
@Composable
private fun NotificationBenefitItem(
    text: String,
    iconUrl: String?,
    color: Color,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 24dp size with Crop gives every icon the same square slot, whatever the source
        // image's aspect ratio.
        AsyncImage(
            model = iconUrl, contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = color,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
    }
}

/**
 * Stateful wrapper that connects NotificationBenefitsContent to the view model. The caller decides
 * what a confirm tap does through onPermissionRequest.
 */
@Composable
fun NotificationBenefitsDialog(
    viewModel: NotificationBenefitsViewModel,
    onPermissionRequest: () -> Unit,
) {
    // Collection follows the lifecycle, and each new state emitted by the view model recomposes
    // the content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    NotificationBenefitsContent(
        uiState = uiState,
        onConfirm = onPermissionRequest,
        onLinkClick = remember(viewModel) { viewModel::navigateToRegulation }
    )
}

/**
 * Renders purely from uiState and reports taps through the callbacks. onLinkClick receives either
 * AppConstants.REGULATION or AppConstants.PRIVACY_POLICY.
 */
@Composable
fun NotificationBenefitsContent(
    uiState: NotificationBenefitsUiState,
    onConfirm: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    // Resolved once because both footer links use it.
    val linkColor = uiState.linkColor ?: AppColors.BLACK
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = uiState.drawerColor ?: AppColors.WHITE,
                shape = RectangleShape,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // Drag handle at the top of the sheet
        Box(
            modifier = Modifier
                .width(64.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(60.dp))
                .background(color = AppColors.DRAG_HANDLE, shape = RectangleShape)
        )
        // Drawn only when imageUrl is non-null. Without it, the title sits directly under the drag
        // handle with no gap between them.
        uiState.imageUrl?.let {
            AsyncImage(
                model = it, contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )
        }
        // A null title becomes an empty string, so the line still takes its place. Locale.ROOT
        // keeps the uppercasing the same on every device locale.
        Text(
            text = uiState.title.orEmpty().uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = uiState.headerColor ?: AppColors.BLACK,
            style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A null subtitle is skipped, but the spacers on either side still render, leaving a 32dp
        // gap before the benefits.
        uiState.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = uiState.textColor ?: AppColors.BLACK,
                style = AppTextStyles.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Color.Unspecified lets Text take its colour from the style or the surrounding content
        // colour instead.
        val benefitTextColor = uiState.benefitTextColor ?: Color.Unspecified
        // Every benefit is followed by its own 16dp spacer, so the last one also spaces the
        // button. With an empty list, the button follows the subtitle spacer directly.
        uiState.benefits.forEach {
            NotificationBenefitItem(
                text = it.text,
                iconUrl = it.iconUrl,
                color = benefitTextColor,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // A tap only invokes onConfirm; nothing in this composable changes state on click.
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(40.dp),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = uiState.buttonColor ?: AppColors.BLACK,
                contentColor = uiState.buttonTextColor ?: AppColors.WHITE
            )
        ) {
            // A null buttonText renders as an empty label.
            Text(text = uiState.buttonText.orEmpty())
        }
        // SpaceBetween pushes the two links to opposite edges of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Zero horizontal content padding lines the link text up with the 16dp margin used by
            // the rest of the content.
            TextButton(
                onClick = { onLinkClick(AppConstants.REGULATION) },
                contentPadding = PaddingValues(horizontal = 0.dp),
                content = {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = AppTextStyles.bodySmall.toSpanStyle()
                                    .copy(color = linkColor)
                            ) {
                                // stringResource can be called here because the annotated-string
                                // builder runs inline within the composable.
                                append(stringResource(id = R.string.home_regulation_label))
                            }
                        },
                    )
                },
            )
            // Same styling as the regulation link, but it passes the privacy-policy key to
            // onLinkClick.
            TextButton(
                onClick = { onLinkClick(AppConstants.PRIVACY_POLICY) },
                contentPadding = PaddingValues(horizontal = 0.dp),
                content = {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = AppTextStyles.bodySmall.toSpanStyle()
                                    .copy(color = linkColor)
                            ) {
                                append(stringResource(id = R.string.home_regulation_terms_label))
                            }
                        },
                    )
                },
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
