package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat

/** Text given as HTML, shown without its tags (declared nowhere; written from the listing tile's call). */
@Composable
fun HtmlText(html: String, style: TextStyle?, modifier: Modifier) =
    Text(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(), modifier, style = style ?: TextStyle.Default)
