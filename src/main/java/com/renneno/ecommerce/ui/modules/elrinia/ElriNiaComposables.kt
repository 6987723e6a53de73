/*
 * Draws the Elrinia events screen in Compose: a centered top bar and a lazy list of event cards
 * with a loading spinner over it. ElriNiaTopBar and ElriNiaList must get the same
 * TopAppBarScrollBehavior, because the list feeds its nested scroll into it. Data flows one way:
 * ElriNiaUiState supplies the events and the loading flag, and each card's taps go back out
 * through onEvent. EventCard takes its colours, texts and image from its EventItemUiModel, so each
 * card's look is set entirely by the model.
 */
package com.renneno.ecommerce.ui.modules.elrinia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.elrinia.ui.ElriNiaCallbackLambda
import app.elrinia.ui.ElriNiaUiState
import app.elrinia.ui.EventAction
import app.event2.EventItemUiModel
import image.NetworkImage
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/**
 * The title is a fixed string resource. The bar reacts to scrolling only through scrollBehavior,
 * so it must be the same instance the list passes to nestedScroll.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElriNiaTopBar(scrollBehavior: TopAppBarScrollBehavior) {
    CenterAlignedTopAppBar(
        title = { Text(stringResource(R.string.elrinia_title), style = AppTextStyles.title16) },
        scrollBehavior = scrollBehavior,
    )
}

/** The events as cards: a tap opens the event (EventClick), the card's menu its options (EventOptionsClick). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElriNiaList(
    state: ElriNiaUiState,
    onEvent: (EventAction) -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    paddingValues: PaddingValues,
) {
    // The Box takes the caller's padding, so both the list and the spinner stay inside it.
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        // Connecting the list to the bar's nested scroll connection is what lets the top bar react
        // as the list scrolls.
        LazyColumn(
            modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The items have no key, so rows are tracked by position. Each tap builds a fresh
            // callback with the event and a selector (0 for the card, 1 for its menu) and invokes
            // it at once.
            items(state.events) { event ->
                EventCard(
                    event = event,
                    onClick = { ElriNiaCallbackLambda(onEvent, event, 0).invoke() },
                    onOptionsClick = { ElriNiaCallbackLambda(onEvent, event, 1).invoke() },
                )
            }
        }
        // The spinner is drawn after the list in the same Box, so it overlays the current events
        // rather than replacing them. With an empty list it is all that shows.
        if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

@Composable
private fun EventCard(event: EventItemUiModel, onClick: () -> Unit, onOptionsClick: () -> Unit) {
    // The clip comes before the background and the clickable, so both the fill and the touch
    // feedback follow the 12dp corners.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(event.backgroundColor).clickable(onClick = onClick),
    ) {
        // The header is always 160dp high. Without an image the gradient alone shows; an image is
        // drawn over it.
        Box(Modifier.fillMaxWidth().height(160.dp).background(Brush.verticalGradient(listOf(event.gradientColor1, event.gradientColor2)))) {
            event.imageUrl?.let { NetworkImage(it, event.name, Modifier.fillMaxSize()) }
            // An empty badge string means there is no badge. The Box's default alignment puts the
            // badge at the header's top-left, on top of the image.
            if (event.badge.isNotEmpty()) {
                Text(event.badge, color = event.fontColor, style = AppTextStyles.bold12, modifier = Modifier.padding(8.dp))
            }
        }
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
            // weight(1f) gives the text column the row's remaining width, so long texts wrap
            // instead of pushing the options button out.
            Column(Modifier.weight(1f)) {
                Text(event.name, color = event.fontColor, style = AppTextStyles.body16, fontWeight = FontWeight.Bold)
                // The subtitle is treated as absent when empty, while the date and time below are
                // absent when null. Each missing one simply leaves out its line.
                if (event.subtitle.isNotEmpty()) Text(event.subtitle, color = event.fontColor, style = AppTextStyles.body14)
                event.formattedDate?.let { Text(it, color = event.fontColor, style = AppTextStyles.body12) }
                event.formattedTime?.let { Text(it, color = event.fontColor, style = AppTextStyles.body12) }
            }
            // The options button handles its own tap, so pressing it sends only the options action
            // and not the card's onClick.
            IconButton(onClick = onOptionsClick) {
                Icon(Icons.Filled.MoreVert, stringResource(R.string.elrinia_event_options), tint = event.fontColor)
            }
        }
    }
}
