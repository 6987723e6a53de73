package composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R

/** The inbox's actions sheet (written from its caller): mark all messages read, delete them all. */
@Composable
fun InboxActionsDialogContent(markAllAsRead: () -> Unit, deleteAll: () -> Unit) =
    Column(Modifier.padding(16.dp)) {
        TextButton(onClick = markAllAsRead) { Text(stringResource(R.string.inbox_mark_all_as_read)) }
        TextButton(onClick = deleteAll) { Text(stringResource(R.string.inbox_delete_all)) }
    }
