/*
 * Shows an app stories item as a horizontally scrolling row of its container's element names,
 * padded 16 dp and spaced 8 dp apart. Tapping a name passes that element to the item's
 * onItemClickCallback.
 */
package taxonomy.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** An app stories row: its container's elements side by side; a tap hands the element on. */
@Composable
fun AppStoriesContent(item: AppStoriesItem) {
    LazyRow(contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // An element with a null name still gets an entry in the row, drawn as empty text.
        items(item.container.elements) { element ->
            Text(element.name.orEmpty(), Modifier.clickable { item.onItemClickCallback(element) }, color = AppColors.textPrimary)
        }
    }
}
