@file:JvmName("ActionComponents")

package app.ui.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An action item (declared nowhere; written from `app/deliverypoints2/ComposeActionLambda`'s kind 15): a row with [text]; a tap calls [onClick]. */
@Composable
fun ActionItem(text: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) { Text(text) }
}
