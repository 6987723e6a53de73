package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The filled call-to-action button under the name the claim screens call it by (declared nowhere). */
@Composable
fun AppPrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isEnabled: Boolean = true) =
    PrimaryButton(text = text, onClick = onClick, modifier = modifier, enabled = isEnabled)
