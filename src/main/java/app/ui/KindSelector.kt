/*
 * Draws a row of text items that split the width equally. The item whose index equals
 * selectedPosition uses the selected colours. A tap only reports its index, so the highlight moves
 * only when the caller passes the new position back in.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A kind selector's colours: the selected item's background and text, then the others'. */
data class KindSelectorColors(
    val selectedBackground: Color,
    val selectedText: Color,
    val background: Color,
    val text: Color,
)

/** A row of equal items (TaxonomyTabs' top tabs); a tap reports the item's position. */
@Composable
fun KindSelector(
    items: List<String>,
    selectedPosition: Int,
    onSelectPosition: (Int) -> Unit,
    modifier: Modifier,
    colors: KindSelectorColors,
) {
    /**
     * The 8dp gaps are taken from the width before the weights split what remains; for example,
     * three items leave the width minus 16dp to share.
     */
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A selectedPosition outside the list, such as -1, leaves every item unselected.
        items.forEachIndexed { index, item ->
            val selected = index == selectedPosition
            // Background comes before clickable and padding, so both the tinted area and the tap
            // area include the vertical padding.
            Text(
                text = item,
                color = if (selected) colors.selectedText else colors.text,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f)
                    .background(if (selected) colors.selectedBackground else colors.background)
                    .clickable { onSelectPosition(index) }
                    .padding(vertical = 8.dp),
            )
        }
    }
}
