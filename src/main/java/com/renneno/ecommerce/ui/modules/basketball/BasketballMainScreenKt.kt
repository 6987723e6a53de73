/*
 * Renders the basketball main screen. BasketballMainScreen collects the view model's state and
 * passes it into BasketballMainScreenContent, which takes only a state value and an event
 * callback. The content builds one lazy list with its sections in a fixed order: team cards, the
 * user team's last match, games, a rounds table, news and stadiums. Each section appears only when
 * its data is present, and a progress overlay covers the list while loading. Taps become
 * BasketballAction values (OpenTeam, OpenRound, OpenArticle) that go back through onEvent to the
 * view model's handleEvent.
 */
@file:JvmName("BasketballMainScreenKt")

package com.renneno.ecommerce.ui.modules.basketball

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.data.api.models.BasketballNews
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import components.iconPainter
import components.lazyListWithDefaults
import org.jsoup.Jsoup
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import basketball.BasketballAction
import basketball.BasketballMainUiState
import basketball.OpenArticle
import basketball.OpenRound
import basketball.OpenTeam

/**
 * Connects the view model to the content function, which can then be driven by any state value and
 * lambda without a view model.
 */
@Composable
fun BasketballMainScreen(
    viewModel: BasketballMainViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value triggers a recomposition.
    val state: BasketballMainUiState by viewModel.uiState.collectAsStateWithLifecycle()
    BasketballMainScreenContent(
        uiState = state,
        onEvent = viewModel::handleEvent,
    )
}

/**
 * Index-aligned lists are assumed. Each rounds row reads teams at the same index, so teams needs
 * at least as many entries as rounds. Each game reads logoGameAway at its index through a non-null
 * assertion, and each stadium reads urls at its index the same way.
 */
@Composable
fun BasketballMainScreenContent(
    uiState: BasketballMainUiState,
    onEvent: (BasketballAction) -> Unit,
) {
    // The remembered list state is shared by the list below and the scroll object in the effect,
    // so both act on the same scroll position.
    val listState = rememberLazyListState()

    // Keyed on teams, the effect restarts, cancelling any run in progress, whenever the teams list
    // changes by equality. It builds BasketballMainContentScroll with the list state and invokes
    // it at once inside the effect's coroutine.
    LaunchedEffect(uiState.teams) {
        BasketballMainContentScroll(
            listState = listState
        )()
    }

    // The Box lets the loading overlay be drawn over the list.
    Box(modifier = Modifier.fillMaxSize()) {
        // Items are added in the order they appear in this block, so the sections show top to
        // bottom as written.
        lazyListWithDefaults(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Keys combine the kind, the team id and the position, so repeated ids still give each
            // item a unique key.
            uiState.teams.forEachIndexed { i, team ->
                item("team_${team.id}_$i") {
                    // A team with null teamDetails still gets its keyed item, but that item draws
                    // nothing.
                    if (uiState.teams[i].teamDetails != null) {
                        // The tap sends the whole team in OpenTeam, not just the details passed
                        // for display.
                        OrdersItem(
                            team = team.teamDetails) { onEvent(OpenTeam(team)) }
                    }
                }
            }
            // The last-match item exists only when a match is set. The logos come from maps read
            // by the "logo_sm" key, and a missing map or key passes null to LastMatch.
            if (uiState.lastMatchOfUserTeam != null) {
                val match = uiState.lastMatchOfUserTeam
                val homeLogoUr = uiState.logoHome?.get("logo_sm")
                val awayLogo = uiState.logoAway?.get("logo_sm")
                // This item has no key, so it is identified only by its position.
                item {
                    LastMatch(
                        homeLogo = homeLogoUr,
                        awayLogo = awayLogo,
                        match)
                }
            }
            // A null or empty games list adds no items.
            if (!uiState.games.isNullOrEmpty()) {
                uiState.games.forEachIndexed { index, game ->
                    item("game_${game.gameId}_$index") {
                        // The home logo falls back to an empty string when the list, the entry or
                        // the key is missing. The away list must be non-null and hold an entry at
                        // each game index; only a missing key falls back to an empty string.
                        GamesItem(
                            game = game,
                            home = uiState.logoGameHome?.get(index)?.get("logo_sm") ?: "",
                            away = uiState.logoGameAway!![index]["logo_sm"] ?: ""
                        )
                    }
                }
            }
            // All rounds go into one lazy item as a single Column, so they are composed together
            // rather than lazily row by row.
            if (!uiState.rounds.isNullOrEmpty()) {
                item {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        // Each row sends OpenRound with its round when tapped. Its badge describes
                        // teams[index], the team at the same position as the round.
                        uiState.rounds.forEachIndexed { index, data ->
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable { onEvent(OpenRound(data)) },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = data.name,
                                    color = AppColors.Black,
                                    style = AppTextStyles.displayMedium,
                                    textAlign = TextAlign.Center
                                )
                                // The weighted spacer takes all free width, pushing the badge to
                                // the row's right end.
                                Spacer(modifier = Modifier.weight(1f))
                                // Fill and border share one colour mapping: Color_Green maps to
                                // Green, Color_Red to ColorAccentLight, Color_Blue to TextBlue,
                                // and anything else, null included, to Gray. For example,
                                // "Color_Red" gives a ColorAccentLight box with white text. If the
                                // details, team or short name is missing, the badge shows the
                                // literal text "null".
                                Text(
                                    modifier = Modifier
                                        .background(
                                            color = when (uiState.teams[index].teamDetails?.color) {
                                                "Color_Green" -> AppColors.Green
                                                "Color_Red" -> AppColors.ColorAccentLight
                                                "Color_Blue" -> AppColors.TextBlue
                                                else -> {
                                                    AppColors.Gray
                                                }
                                            },
                                            shape = RoundedCornerShape(size = 4.dp)
                                        )
                                        .border(
                                            width = 1.dp,
                                            color = when (uiState.teams[index].teamDetails?.color) {
                                                "Color_Green" -> AppColors.Green
                                                "Color_Red" -> AppColors.ColorAccentLight
                                                "Color_Blue" -> AppColors.TextBlue
                                                else -> {
                                                    AppColors.Gray
                                                }
                                            },
                                            shape = RoundedCornerShape(size = 4.dp)
                                        )
                                        .padding(
                                            horizontal = 8.dp,
                                            vertical = 2.dp
                                        ),
                                    textAlign = TextAlign.Center,
                                    text = uiState.teams[index].teamDetails?.team?.nameShort ?: "null",
                                    style = AppTextStyles.bodyMedium,
                                    color = when (uiState.teams[index].teamDetails?.color) {
                                        "Color_Green" -> AppColors.ColorAccentLight
                                        "Color_Blue" -> AppColors.White
                                        else -> {
                                            // Color_Red, unknown values and null all fall here, so
                                            // only Color_Green gets non-white text.
                                            AppColors.White
                                        }
                                    }
                                )
                            }
                            // Dividers go only between rows: three rounds give two dividers, and a
                            // single round gives none.
                            if (index != uiState.rounds.size - 1) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(color = AppColors.Swatch2)
                                )
                            }
                        }
                    }
                }
            }
            // A null news list hides the section, and an empty one adds zero items. These items
            // have no keys, so they are tracked by position.
            if (uiState.news != null)
                items(uiState.news) { news ->
                    BasketballNewsItem(
                        news = news
                    ) { onEvent(OpenArticle(news)) }
                }
            // Keys join the link and the index, so two stadiums with the same link still get
            // distinct keys.
            if (!uiState.stadium.isNullOrEmpty()) {
                uiState.stadium.forEachIndexed { index, stadiumItem ->
                    item("stadium_${stadiumItem.link}_$index") {
                        // "https:" is prepended to the urls entry at the same index exactly as the
                        // entry stands.
                        StadiumItem(
                            stadiumItem = stadiumItem,
                            imageUrl = "https:" + uiState.urls!![index]
                        )
                    }
                }
            }
        }
        // The overlay is composed after the list in the same Box, so it is drawn on top of it.
        if (uiState.isLoading) {
            ProgressOverlay()
        }
    }
}

/**
 * Shows a news row with a bold one-line title, a two-line plain-text excerpt and a circled arrow.
 * The whole row is one click target that runs onClick.
 */
@Composable
fun BasketballNewsItem(
    news: BasketballNews,
    onClick: () -> Unit,
) {
    // Because clickable comes before padding, the touch area and ripple cover the padding as well
    // as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 1f, the text column takes whatever width is left after the 40dp circle and
        // the 16dp gap.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = news.title,
                color = AppColors.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The content is HTML; only its plain text is shown
            Text(
                text = Jsoup.parse(news.content).body().text(),
                color = AppColors.Gray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.bodyMedium
            )
        }
        // A 40dp circular outline that centres the arrow icon.
        Box(
            modifier = Modifier
                .size(40.dp)
                .border(width = 1.dp, color = AppColors.Black, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The back-arrow drawable is rotated 135 degrees. It has a null contentDescription, so
            // accessibility services skip it as decorative.
            Icon(
                painter = iconPainter(R.drawable.ic_arrow_back),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(135f),
                tint = AppColors.Black
            )
        }
    }
}
