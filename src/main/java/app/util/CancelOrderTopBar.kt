/*
 * Holds the cancel-order top bar, a row with a tappable back label followed by a semi-bold title,
 * plus a body text style for the same screen.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.com.renneno.ecommerce.R

/** The order cancel screen's body text style. */
val ThirdtextLabelBody = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

/** The order cancel screen's top bar: back, then the title. */
@Composable
fun Cancel(title: Int, onBackClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // clickable comes before padding, so the 16dp gap after the back label is part of its
        // touch target.
        Text(stringResource(R.string.cancel_order_back), Modifier.clickable(onClick = onBackClick).padding(end = 16.dp))
        // title is a string resource id resolved here, so callers pass an R.string value, not
        // text.
        Text(stringResource(title), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
    }
}
