/*
 * Draws the avatar dialog and turns its taps into AvatarEvent values. AvatarDialog reads the view
 * model's uiState and passes it, with the view model's onEvent, to AvatarDialogContent, which
 * keeps no state of its own. Every branch in the content comes from three fields: avatar picks the
 * image, the title and the add label; isError adds an error line; isLoading lays a progress
 * overlay over the whole dialog. Each button sends one AvatarEvent back through onEvent, so any
 * change to what is shown has to come from a new state.
 */
package com.renneno.ecommerce.ui.modules.account.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.avatar.AvatarUiState
import coil3.compose.AsyncImage
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import components.AppButton
import components.AppOutlinedButton
import components.AppTextButton
import modifiers.dashedBorder
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTypography

@Composable
fun AvatarDialog(viewModel: AvatarViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading .value here makes this function recompose on each new state.
    AvatarDialogContent(
        state = viewModel.uiState.collectAsStateWithLifecycle().value,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun AvatarDialogContent(
    state: AvatarUiState,
    onEvent: (AvatarEvent) -> Unit,
) {
    // The Box stacks its children in order, so the loading overlay, composed after the column, is
    // drawn above it.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background)
                .padding(16.dp),
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(64.dp, 4.dp)
                    .background(AppColors.content, CircleShape),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Modifier order matters here: the rounded surface fills the card, padding then insets
            // by 8dp, and the dashed border is drawn inside that inset rather than on the surface
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface, RoundedCornerShape(16.dp))
                    .padding(8.dp)
                    .dashedBorder(16.dp, AppColors.border),
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                // A null, empty or whitespace-only avatar such as "  " all count as none and show
                // the bundled default image, so no edit button appears in that case.
                if (state.avatar.isNullOrBlank()) {
                    Image(
                        painter = painterResource(R.drawable.img_default_avatar),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(88.dp),
                    )
                } else {
                    // The edit button exists only in this branch, so EDIT_AVATAR can be sent only
                    // while a non-blank avatar is shown.
                    AvatarImage(
                        url = state.avatar,
                        onEditClick = {
                            onEvent(AvatarEvent.EDIT_AVATAR)
                        },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))
                // The title string is chosen by the same blank check as the image above, so the
                // two always switch together.
                Text(
                    text = if (state.avatar.isNullOrBlank()) {
                        stringResource(R.string.avatar_dialog_title_edit)
                    } else {
                        stringResource(R.string.avatar_dialog_title_new)
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.content,
                    style = AppTypography.title.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The description is the same text whether or not an avatar is set.
                Text(
                    text = stringResource(R.string.avatar_dialog_description),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 32.dp),
                    color = AppColors.content.copy(alpha = 0.8f),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Only the label follows the blank check; both labels send ADD_ANOTHER.
                AppOutlinedButton(
                    if (state.avatar.isNullOrBlank()) {
                        stringResource(R.string.avatar_dialog_button_add)
                    } else {
                        stringResource(R.string.avatar_dialog_button_add_another)
                    },
                    { onEvent(AvatarEvent.ADD_ANOTHER) },
                    Modifier.align(Alignment.CenterHorizontally),
                    CircleShape,
                    Color.Transparent,
                    AppColors.content,
                    textStyle = AppTypography.title,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
            // The error line sits outside the dashed card, between it and the save button, and
            // shows only while isError is true.
            if (state.isError) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.avatar_dialog_error_message),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.error,
                    style = AppTypography.body.copy(fontWeight = FontWeight.Bold),
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // uppercase() without a locale is locale-invariant, so the label's casing does not
            // change with the device language; the click sends SAVE whether or not an avatar is
            // set or loading is under way.
            AppButton(
                stringResource(R.string.avatar_dialog_button_save).uppercase(),
                { onEvent(AvatarEvent.SAVE) },
                Modifier.fillMaxWidth(),
                true,
                containerColor = AppColors.primary,
                contentColor = AppColors.background,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Cancel sends CANCEL and leaves closing the dialog to whoever handles that event.
            AppTextButton(
                stringResource(R.string.general_cancel),
                { onEvent(AvatarEvent.CANCEL) },
                Modifier.fillMaxWidth(),
                Color.Transparent,
                AppColors.content,
            )
        }

        // matchParentSize sizes the overlay to the Box after the column is measured, so it covers
        // exactly the dialog.
        if (state.isLoading) {
            // The overlay appears only while isLoading is true and is removed from composition
            // once it turns false.
            ProgressOverlay(
                modifier = Modifier.matchParentSize(),
            )
        }
    }
}

@Composable
fun AvatarImage(
    url: String,
    onEditClick: () -> Unit,
    modifier: Modifier,
) {
    // The Box has no size of its own, so it wraps the 88dp image, and the 32dp icon button aligned
    // bottom-end with 4dp padding overlaps the image's lower right corner.
    Box(modifier = modifier) {
        // ContentScale.Crop scales the image to fill the 88dp square and cuts off what overflows,
        // and the clip then rounds the corners by 10dp.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .size(88.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop,
        )
        // The button's container takes the dialog background color so the icon stays readable over
        // any photo.
        IconButton(
            onClick = onEditClick,
            modifier = Modifier
                .padding(4.dp)
                .size(32.dp)
                .align(Alignment.BottomEnd),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = AppColors.background,
                contentColor = AppColors.content,
            ),
        ) {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null,
            )
        }
    }
}
