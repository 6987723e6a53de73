/*
 * Builds a composable lambda, rather than drawing directly, for a photo upload slot inside a
 * dashed border. The outer 8.dp padding is applied before the border, so the border sits inset
 * from the neighbouring content. The later padding adds space inside the border. A click anywhere
 * in the box calls onSelect, whether or not a photo is set.
 */
package app.compose3

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.survey.question.imagePickerAddPhoto
import com.renneno.ecommerce.ui.modules.survey.question.imagePickerPhotoAdded
import theme.AppColors
import modifiers.dashedBorder

/**
 * Clickable area with a dashed border: shows the chosen photo, or the add-photo
 * prompt while no photo is set.
 */
internal fun DashedUploadBox(
    uri: Uri?,
    onSelect: () -> Unit,
    onClear: () -> Unit,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .dashedBorder(8.dp, AppColors.Border)
            .clickable(onClick = onSelect)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The uri is captured when DashedUploadBox is called, so a changed photo needs a new call
        // to build a new lambda.
        if (uri != null) {
            imagePickerPhotoAdded(
                uri = uri,
                onSelect = onSelect,
                onClear = onClear
            )
        } else {
            // Without a photo only onSelect is passed on, and onClear goes unused.
            imagePickerAddPhoto(onSelect)
        }
    }
}
