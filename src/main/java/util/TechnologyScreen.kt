/*
 * Lays out a product technology as a column with 24 dp padding: the title in the theme's large
 * title style, then the description after parseHtml turns its HTML into styled text.
 */
package util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import html.parseHtml

/** A product technology's title and its description (written from ProductTechnologyDialogFragment, its caller). */
@Composable
fun TechnologyScreen(title: String?, bulletList: String?) {
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A null title or description is left out, and the 12 dp gap then falls only between the
        // parts present.
        title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        bulletList?.let { Text(parseHtml(it)) }
    }
}
