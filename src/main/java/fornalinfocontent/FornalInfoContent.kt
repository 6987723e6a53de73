/*
 * Draws a padded column of two texts, both read from string resources: a large-styled title and a
 * plain description.
 */
package fornalinfocontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R

/** What the product details' simplified ("fornal") description is (written from ProductFornalInfoDialogFragment, its caller). */
@Composable
fun FornalInfoContent() {
    // The column has 24 dp of padding on every side and 12 dp between the title and the
    // description. It has no size modifier, so it takes only the room its texts need.
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.product_fornal_info_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.product_fornal_info_description))
    }
}
