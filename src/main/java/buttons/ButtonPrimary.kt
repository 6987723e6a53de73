package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The rules' call-to-action button (declared nowhere; written from its caller): the build's [PrimaryButton]. */
@Composable
fun ButtonPrimary(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) = PrimaryButton(text, onClick, modifier)
