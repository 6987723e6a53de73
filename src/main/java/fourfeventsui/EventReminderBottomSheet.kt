/*
 * Draws a modal sheet holding an event's optional picture, its bold name, a subtitle and two
 * tappable action rows. The sheet keeps no visibility state, so the caller decides when to show it
 * and handles the three callbacks. Both rows come from one private helper, which gives them the
 * same height, icon spacing and text style.
 */
package fourfeventsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import image.NetworkImage
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/**
 * An event's options: its picture and name, then "remind me" and "save in calendar". Dismissing the sheet calls
 * showReminderModal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventReminderBottomSheet(
    imageUrl: String?,
    eventName: String,
    showReminderModal: () -> Unit,
    onDisplayCalendarOptionsClick: () -> Unit,
    onRemindMeClick: () -> Unit,
) {
    // Swiping the sheet away or tapping outside it calls showReminderModal. Whether the sheet then
    // leaves the screen depends on what the caller does.
    ModalBottomSheet(onDismissRequest = showReminderModal) {
        // The column has side and bottom padding but none at the top, and 8 dp between every
        // child, the optional image included.
        Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // With a null URL the picture is left out and the name becomes the first child.
            // eventName also serves as the image's description.
            imageUrl?.let { NetworkImage(it, eventName, Modifier.fillMaxWidth().height(234.dp).clip(RoundedCornerShape(12.dp))) }
            Text(eventName, style = AppTextStyles.body16, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.elrinia_bottom_sheet_subtitle), style = AppTextStyles.body14)
            // The remind-me row is placed above the calendar row, and each row passes its callback
            // on unchanged.
            ReminderActionRow(Icons.Filled.Notifications, stringResource(R.string.account_calendar_remind_me), onRemindMeClick)
            ReminderActionRow(Icons.Filled.DateRange, stringResource(R.string.account_calendar_save_in_calendar), onDisplayCalendarOptionsClick)
        }
    }
}

@Composable
private fun ReminderActionRow(icon: ImageVector, text: String, onAction: () -> Unit) {
    // The whole 44 dp full-width row is the tap target.
    Row(Modifier.fillMaxWidth().height(44.dp).clickable(onClick = onAction), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so screen readers rely on the text beside it.
        Icon(icon, null, Modifier.padding(end = 12.dp))
        Text(text, style = AppTextStyles.body14)
    }
}
