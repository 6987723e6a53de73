/*
 * Two bottom sheets share one private layout: a padded column of title, description and one button
 * that runs the caller's close callback. The ad and success sheets differ only in the two string
 * resources they pass.
 */
package composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.R

@Composable
fun FornalAdBottomSheet(onDismissFornal: () -> Unit) =
    FornalSheet(R.string.fornal_ad_title, R.string.fornal_ad_description, onDismissFornal)

@Composable
fun FornalSuccessBottomSheet(onDismiss: () -> Unit) =
    FornalSheet(R.string.fornal_success_title, R.string.fornal_sort_info_description, onDismiss)

/**
 * Takes string resource ids, not text; both sheets' buttons show the same label.
 */
@Composable
private fun FornalSheet(title: Int, description: Int, onClose: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(title))
        Text(stringResource(description))
        Button(onClick = onClose) { Text(stringResource(R.string.fornal_sort_info_action)) }
    }
}
