package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Written from their callers (the cart's remove dialog): a dialog's background and its small title's style.

/** The background of a dialog's content. */
val dialogBackground: Color = AppColors.surface

/** A dialog's small title: the 14sp body text. */
val overline: TextStyle = AppTextStyles.body14
