package menu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/** A menu section's heading (declared nowhere; written from `app/ralveto/ItemContentLambda`'s index 24). */
@Composable
fun MenuSectionHeader(title: String, modifier: Modifier?) = Text(
    text = title,
    modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
    color = AppColors.textPrimary,
    style = AppTextStyles.captionText.copy(fontWeight = FontWeight.Bold),
)
