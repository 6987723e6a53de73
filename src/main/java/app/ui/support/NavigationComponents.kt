@file:JvmName("NavigationComponents")

package app.ui.support

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A navigation action (declared nowhere; written from `app/deliverypoints2/ComposeActionLambda`'s kind 20): a text button with [text]; a tap calls [onClick]. */
@Composable
fun NavigationAction(text: String, onClick: () -> Unit) = TextButton(onClick) { Text(text) }
