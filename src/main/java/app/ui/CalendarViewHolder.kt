/*
 * Shows one calendar row by replacing the ComposeView content on every bind. The container's texts
 * come first, then one full-width line per event; tapping a line passes that event to the item's
 * onEventClick.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ui.pagecontainer.CalendarItem
import pagecontainer.ContainerTexts
import theme.AppColors

/** A calendar row of PageContainerAdapter (written from its calls): the container's texts and its events; an event hands itself on. */
class CalendarViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    /**
     * setContent replaces whatever an earlier item bound, so a recycled holder shows only its
     * latest item.
     */
    fun bind(item: CalendarItem) = composeView.setContent {
        Column {
            ContainerTexts(item.container, null)
            // An event with a null title still gets an empty but clickable line. Because padding
            // follows clickable, the tap area includes the padding.
            item.events.forEach { event ->
                Text(event.title.orEmpty(), Modifier.fillMaxWidth().clickable { item.onEventClick(event) }.padding(16.dp), color = AppColors.textPrimary)
            }
        }
    }
}
