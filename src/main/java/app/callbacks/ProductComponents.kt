@file:JvmName("ProductComponents")

package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** An icon and a text in a row (declared nowhere; written from `app/loyalty/qr/ComposeScreenFunction`'s kind 1, which nothing builds): the drawable [icon] before [text]; a tap calls [onClick]. */
@Composable
fun IconTextRow(text: String, icon: Int, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), null)
        Text(text)
    }
}
