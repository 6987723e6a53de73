/*
 * Two RecyclerView view holders draw a page container's basketball rows with Compose. Each bind
 * call replaces its ComposeView's content with a column that starts with the container's texts.
 * The teams holder lists one full-width clickable line per team and passes the tapped team to the
 * item's handler. The results holder lists the rounds as plain text, then adds two text buttons:
 * one switches to the table, the other calls the show-all handler with the container's query link.
 */
package basketball

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ui.pagecontainer.BasketballResultsItem
import app.ui.pagecontainer.BasketballTeamsCarouselItem
import pagecontainer.ContainerTexts
import theme.AppColors

// The basketball rows of PageContainerAdapter (written from the adapter's calls).

/** The teams side by side: a team is handed to the item's click. */
class BasketballTeamsCarouselViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    /**
     * A recycled holder gets a fresh setContent on each bind, so the previous row's composition is
     * replaced rather than merged.
     */
    fun bind(item: BasketballTeamsCarouselItem) = composeView.setContent {
        Column {
            ContainerTexts(item.container, null)
            item.teams.forEach { team ->
                Text(team.name, Modifier.fillMaxWidth().clickable { item.onTeamClick(team) }.padding(16.dp), color = AppColors.textPrimary)
            }
        }
    }
}

/** The results: the current level's rounds, the table switch and "show all". */
class BasketballResultsViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: BasketballResultsItem) = composeView.setContent {
        Column(Modifier.fillMaxWidth()) {
            ContainerTexts(item.container, null)
            item.rounds.forEach { round -> Text(round.toString(), Modifier.padding(horizontal = 16.dp), color = AppColors.textPrimary) }
            // The button text comes from the container, and a null value gives an empty label
            // instead of failing.
            TextButton(item.onSwitchToTable) { Text(item.container.buttonText.orEmpty()) }
            // The lambda reads queryLink at tap time and passes it on. The label is the
            // container's title, and a null title gives an empty label.
            TextButton({ item.onShowAll(item.container.queryLink) }) { Text(item.container.title.orEmpty()) }
        }
    }
}
