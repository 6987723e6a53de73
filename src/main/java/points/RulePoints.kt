/*
 * Compose rows for the giving-away rules, both laid out alike: a bold marker, a 16 dp gap, then a
 * column of a bold title over the content, all in the primary text colour.
 */
package points

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

// The giving-away rules' points (declared nowhere; written from their caller).

/** A numbered point: its [number], [title] (none when blank) and [content]. */
@Composable
fun RulePoint(number: Int, title: String, content: AnnotatedString, modifier: Modifier = Modifier) {
    Row(modifier) {
        // Pads to two digits: 3 shows "03", 12 stays "12", 123 shows all three.
        Text("%02d".format(number), color = AppColors.textPrimary, style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold))
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text the width left after the marker, so long content wraps beside
        // it.
        Column(Modifier.weight(1f)) {
            // Skipping the title also skips its 4 dp spacer, so content starts at the top.
            if (title.isNotBlank()) {
                Text(title, color = AppColors.textPrimary, style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold))
                Spacer(Modifier.height(4.dp))
            }
            Text(content, color = AppColors.textPrimary, style = AppTextStyles.body)
        }
    }
}

/** The special point, marked "!" in place of a number. */
@Composable
fun SpecialRulePoint(title: String, content: AnnotatedString, modifier: Modifier = Modifier) {
    Row(modifier) {
        Text("!", color = AppColors.textPrimary, style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold))
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            // Unlike RulePoint, the title and its spacer are drawn even when blank.
            Text(title, color = AppColors.textPrimary, style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold))
            Spacer(Modifier.height(4.dp))
            Text(content, color = AppColors.textPrimary, style = AppTextStyles.body)
        }
    }
}
