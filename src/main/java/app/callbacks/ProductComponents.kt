@file:JvmName("ProductComponents")

package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration

/** An icon and a text in a row (declared nowhere; written from `app/loyalty/qr/ComposeScreenFunction`'s kind 1, which nothing builds): the drawable [icon] before [text]; a tap calls [onClick]. */
@Composable
fun IconTextRow(text: String, icon: Int, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), null)
        Text(text)
    }
}

// The text, link, button and label of `app/deliverypoints2/ComposeActionLambda`'s kinds 10, 11, 13 and 14 (declared
// nowhere; written from its calls, which give a text and its click).

@Composable
fun ProductText(text: String, onClick: () -> Unit) = Text(text, Modifier.clickable(onClick = onClick))

@Composable
fun ProductLink(text: String, onClick: () -> Unit) = Text(text, Modifier.clickable(onClick = onClick), textDecoration = TextDecoration.Underline)

@Composable
fun ProductButton(text: String, onClick: () -> Unit) = TextButton(onClick) { Text(text) }

@Composable
fun ProductLabel(text: String, onClick: () -> Unit) = ProductText(text, onClick)
