/*
 * Draws a stories row from an AppStoriesUiModel: an optional title above a horizontally scrolling
 * list of stories, each an image over its caption. A tap reports the story's position in the
 * model's items to onClick, not the story itself, so the caller must look it up in that same list.
 */
package stories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.model.AppStoriesUiModel
import coil3.compose.AsyncImage

/** The app's stories row (the event details): its title and its stories, a tap handing on the story's place. */
@Composable
fun renderAppStories(model: AppStoriesUiModel, onClick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // When the model's title is null, no title text is drawn.
        model.title?.let { Text(it, Modifier.padding(16.dp), color = model.titleColor) }
        LazyRow {
            // The index passed on is the story's place in items, so the first story gives 0.
            itemsIndexed(model.items) { index, story ->
                Column(Modifier.padding(8.dp).clickable { onClick(index) }) {
                    // The image is fixed at 72 dp square.
                    AsyncImage(model = story.imageUrl, contentDescription = null, modifier = Modifier.size(72.dp))
                    Text(story.title, color = story.textColor, fontSize = story.titleFontSize.sp)
                }
            }
        }
    }
}
