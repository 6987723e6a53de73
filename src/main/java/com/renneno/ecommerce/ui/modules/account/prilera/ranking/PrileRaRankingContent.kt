/*
 * Draws the ranking screen in Jetpack Compose. PrileRaRankingScreen collects the view model's
 * state and passes it, with the view model's onEvent, to renderContent, which holds no state of
 * its own and only reads that state and sends events. The Scaffold puts RankingTopBar at the top,
 * the tabs at the bottom, and either the empty-results view or a scrolling column in the body.
 * That column holds the stat cards, then the ranking list, then the member's own row. Input goes
 * back only as PrileRaRankingEvent values; the only remembered values here are scroll position and
 * the stat rows.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.ranking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.common.utils.TextSource
import com.renneno.ecommerce.ui.common.utils.textSourceOf
import java.util.Locale
import models.RankingPlace
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingState
import models.StatCard
import pl.com.renneno.ecommerce.R
import text.nonScaledSp
import theme.BlueGray
import theme.BodyFontFamily
import theme.CardBackground
import theme.CustomBlue
import theme.FirstPlaceGradientEnd
import theme.FirstPlaceGradientStart
import theme.Gray
import theme.HeadlineFontFamily
import theme.IconTint
import theme.ScreenBackground
import theme.SecondPlaceGradientEnd
import theme.SecondPlaceGradientStart
import theme.ThirdPlaceGradientEnd
import theme.ThirdPlaceGradientStart

@Composable
fun PrileRaRankingScreen(
    viewModel: PrileRaRankingViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops following state updates in the background and recomposes with the latest value
    // when it comes back.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The method reference keeps renderContent free of the view model, so it can be driven by any
    // state and event handler.
    renderContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun renderContent(
    state: PrileRaRankingState,
    onEvent: (PrileRaRankingEvent) -> Unit,
) {
    // Tabs sit in bottomBar, so tapping one reports TabSelected with the tab's label string, not
    // an index; the view model must map that label back to its data.
    Scaffold(
        topBar = { RankingTopBar(onBackClick = { onEvent(PrileRaRankingEvent.BackClicked) }) },
        bottomBar = {
            renderTabs(state.tabs, state.selectedTab) { onEvent(PrileRaRankingEvent.TabSelected(it)) }
        },
        containerColor = ScreenBackground,
        content = { padding ->
            val ranking = state.ranking
            when {
                // An empty ranking replaces the whole body, so stats and the member row are hidden
                // even when state.stats is not empty.
                ranking.isEmpty() -> {
                    renderNoResults(modifier = Modifier.padding(padding).fillMaxSize())
                }

                else -> {
                    // The inner padding from Scaffold comes first so content clears both bars; the
                    // vertical scroll lets the stat cards and a long ranking exceed the screen
                    // height.
                    Column(
                        Modifier.padding(padding)
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Stats are drawn before the ranking list, and spacedBy adds 16dp between
                        // those two blocks.
                        renderStatsCards(state.stats)
                        renderRankingList(
                            ranking = ranking,
                            member = state.member,
                        )
                    }
                }
            }
        },
    )
}

@Composable
fun renderTabs(
    tabs: List<String>,
    selectedTab: String,
    onTabSelected: (String) -> Unit,
) {
    // Each tab column takes weight 1, so tabs share the width equally. For example, two tabs each
    // get half the row whatever their label lengths.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Selection is by string equality, so two tabs with the same label would both show as
        // selected, and a selectedTab not in the list leaves every tab dimmed.
        tabs.forEach { tab ->
            val selected = tab == selectedTab
            Column(
                modifier = Modifier.weight(1F, fill = true)
                    .clickable { onTabSelected(tab) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Uppercasing with Locale.ROOT keeps the result the same on every device locale,
                // so letters such as i are not converted by locale-specific rules.
                Text(
                    text = tab.uppercase(
                        Locale.ROOT
                    ),
                    color = if (selected) BlueGray else BlueGray.copy(alpha = 0.5F),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = HeadlineFontFamily,
                )

                if (selected) {
                    // The divider sits 3dp below the label and is 3dp thick, underlining only the
                    // selected tab in CustomBlue.
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 3.dp),
                        thickness = 3.dp,
                        color = CustomBlue,
                    )
                } else {
                    // Empty space of the same height as the indicator
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .height(3.dp)
                            .padding(top = 3.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun renderRankingList(
    ranking: List<RankingPlace>,
    member: RankingPlace?,
) {
    // Rows are spaced by 8dp, and the member row, when present, follows the last ranking row
    // inside the same column.
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A row whose team resource is ranking_your_place gets a 2dp BlueGray border, so the
        // user's own entry stands out even inside the top list.
        ranking.forEach {
            Box(
                if (it.team == R.string.ranking_your_place) {
                    Modifier.border(2.dp, BlueGray, RectangleShape)
                } else {
                    Modifier
                },
            ) {
                // Each row is passed on as a new RankingPlace built from the same five fields in
                // constructor order.
                renderRankingItem(RankingPlace(it.place, it.team, it.score, it.backgroundColor, it.gradient))
            }
        }
        // A null member simply leaves the list without the extra highlighted row.
        if (member != null) {
            renderRankingPlace(member)
        }
    }
}

@Composable
fun renderRankingPlace(
    model: RankingPlace,
) {
    Column(Modifier.fillMaxWidth()) {
        // For any place other than 4, including a null place, an ellipsis row and an 8dp spacer
        // come first. For example, place 12 shows the ellipsis, but place 4 is drawn right after
        // the list.
        if (model.place != 4) {
            Box(
                Modifier.fillMaxWidth().height(30.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "...",
                    color = BlueGray,
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BodyFontFamily,
                    letterSpacing = 1.2.sp,
                    lineHeight = 18.nonScaledSp,
                )
            }
            Spacer(Modifier.height(8.dp))
        }
        // The member row always gets the same 2dp BlueGray border used for ranking_your_place rows
        // in the list.
        Box(Modifier.border(2.dp, BlueGray, RectangleShape)) {
            renderRankingItem(RankingPlace(model.place, model.team, model.score, model.backgroundColor, model.gradient))
        }
    }
}

@Composable
fun renderRankingItem(
    model: RankingPlace,
) {
    // The row background comes from the model, while the round badge uses the gradient brush.
    // Places with a transparent gradient therefore show the row color behind the number.
    Row(
        Modifier
            .fillMaxWidth()
            .background(model.backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(32.dp).clip(CircleShape).background(model.gradient),
                contentAlignment = Alignment.Center,
            ) {
                // A null place shows "-" in the badge instead of a number.
                Text(
                    text = model.place?.toString() ?: "-",
                    color = BlueGray,
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 1.2.sp,
                    lineHeight = 18.nonScaledSp,
                )
            }
            Spacer(Modifier.width(16.dp))
            // The team is a string resource ID resolved at composition time, so it follows the
            // device language before being uppercased.
            Text(
                text = stringResource(model.team).uppercase(Locale.ROOT),
                color = BlueGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BodyFontFamily,
                letterSpacing = 1.2.sp,
                lineHeight = 18.sp,
            )
        }
        // The weighted spacer takes all free width, pushing the score to the right edge however
        // long the team name is.
        Spacer(Modifier.weight(1F, fill = true))
        Text(
            text = model.score.uppercase(Locale.ROOT),
            color = BlueGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BodyFontFamily,
            letterSpacing = 1.2.sp,
            lineHeight = 18.sp,
        )
    }
}

@Composable
fun renderNoResults(modifier: Modifier) {
    // The Box stacks its children: the image is drawn first, anchored at the top with 60dp top
    // padding, and the centered column is drawn over it.
    Box(modifier) {
        Image(
            painter = painterResource(R.drawable.img_three_blue_bars),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth()
                .padding(top = 60.dp)
                .align(Alignment.TopCenter),
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_pixelated_trophy),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                tint = IconTint,
            )

            // These messages are fixed literals rather than string resources, so they do not
            // change with the app language.
            Text(
                text = "BRAK WYNIK\u00d3W".uppercase(
                    Locale.ROOT,
                ),
                modifier = Modifier.padding(top = 24.dp),
                color = BlueGray,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BodyFontFamily,
                letterSpacing = 1.2.sp,
                lineHeight = 1.em,
            )

            Text(
                text = "WYGL\u0104DA NA TO, \u017bE NIKT JESZCZE NIE ODDA\u0141 SKOKU. B\u0104D\u0179 PIERWSZY I ZAPISZ SI\u0118 W HISTORII".uppercase(
                    Locale.ROOT,
                ),
                modifier = Modifier.padding(top = 24.dp),
                color = BlueGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BodyFontFamily,
                letterSpacing = 1.2.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            )
        }
    }
}

@Composable
fun renderStatsCards(
    stats: List<StatCard>,
) {
    // Stats are split into rows of two and recomputed only when the stats list changes. For
    // example, three cards give rows of sizes 2 and 1.
    val rows = remember(stats) { stats.chunked(2) }
    Column {
        Text(
            text = stringResource(R.string.ranking_your_stats).uppercase(Locale.ROOT),
            color = BlueGray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = HeadlineFontFamily,
            letterSpacing = 0.09.em,
            lineHeight = 1.em,
        )
        Spacer(Modifier.height(16.dp))
        // IntrinsicSize.Max sets each row to the height of its tallest card, and fillMaxHeight
        // stretches the other card's box to match.
        rows.forEach { stats ->
            Row(
                Modifier.fillMaxWidth().height(IntrinsicSize.Max).padding(vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each card's box takes weight 1, so two cards split the row minus the 10dp gap
                // between them.
                stats.forEach { stat ->
                    Box(Modifier.fillMaxHeight().weight(1F, fill = true)) {
                        renderStatCard(stat)
                    }
                }
                // Keeps a single card at half width
                if (stats.size == 1) {
                    // A second weight-1 spacer takes the slot a missing card would fill.
                    Spacer(Modifier.weight(1F, fill = true))
                }
            }
        }
    }
}

@Composable
fun renderStatCard(
    stat: StatCard,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier.background(stat.colorBackground).padding(16.dp),
    ) {
        Column(
            Modifier.fillMaxSize(),
        ) {
            // imageId and name are resource IDs, so a StatCard must carry valid drawable and
            // string IDs.
            Icon(
                painter = painterResource(stat.imageId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = IconTint,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(stat.name).uppercase(
                    Locale.ROOT,
                ),
                color = BlueGray,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BodyFontFamily,
                letterSpacing = 1.2.sp,
                lineHeight = 16.sp,
            )
            // The weighted spacer takes any extra height, pushing the score row to the bottom. The
            // fixed 16dp spacer after it keeps a gap even when there is no extra height.
            Spacer(Modifier.weight(1F, fill = true))
            Spacer(Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The score is shown as given, with no uppercasing, so values like "56%" or
                // "178.0" keep their format.
                Text(
                    text = stat.score,
                    color = BlueGray,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = HeadlineFontFamily,
                    letterSpacing = 0.sp,
                    lineHeight = 1.em,
                )
                Spacer(Modifier.width(8.dp))
                // The postfix is resolved from its TextSource during composition and aligned to
                // the row's bottom with 4dp padding, so it lines up near the base of the large
                // score text.
                Text(
                    text = stat.postfix.resolveComposable().uppercase(
                        Locale.ROOT,
                    ),
                    modifier = Modifier.padding(bottom = 4.dp).align(Alignment.Bottom),
                    color = BlueGray,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BodyFontFamily,
                    letterSpacing = 1.2.sp,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}

/**
 * Sample ranking rows for places 1 to 5. The first three carry place gradients and fading Gray
 * backgrounds, with alpha 1, 0.6 and 0.4. Places 4 and 5 use CardBackground with a transparent
 * badge.
 */
private val template = listOf(
    RankingPlace(
        1,
        R.string.ranking_third_place,
        "251, 5 PKT.",
        Gray,
        Brush.horizontalGradient(listOf(FirstPlaceGradientStart, FirstPlaceGradientEnd)),
    ),
    RankingPlace(
        2,
        R.string.ranking_third_place,
        "248 PKT.",
        Gray.copy(alpha = 0.6F),
        Brush.horizontalGradient(listOf(SecondPlaceGradientStart, SecondPlaceGradientEnd)),
    ),
    RankingPlace(
        3,
        R.string.ranking_third_place,
        "237 PKT.",
        Gray.copy(alpha = 0.4F),
        Brush.horizontalGradient(listOf(ThirdPlaceGradientStart, ThirdPlaceGradientEnd)),
    ),
    RankingPlace(
        4,
        R.string.ranking_third_place,
        "178 PKT.",
        CardBackground,
        Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent)),
    ),
    RankingPlace(
        5,
        R.string.ranking_third_place,
        "178 PKT.",
        CardBackground,
        Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent)),
    )
)

/**
 * Four sample stat cards, which renderStatsCards would lay out as two rows of two. The first
 * card's Gray background differs from the other three.
 */
private val template2: List<StatCard> = listOf(
    StatCard(
        R.string.ranking_first_stat_card,
        "178.0",
        textSourceOf(R.string.ranking_unit_pkt),
        R.drawable.ic_pixelated_pen,
        Gray,
    ),
    StatCard(
        R.string.ranking_second_stat_card,
        "170.0",
        textSourceOf(R.string.ranking_unit_meters),
        R.drawable.ic_pixelated_jumper,
        CardBackground,
    ),
    StatCard(
        R.string.ranking_third_stat_card,
        "56%",
        textSourceOf(R.string.ranking_unit_players),
        R.drawable.ic_pixelated_team,
        CardBackground,
    ),
    StatCard(
        R.string.ranking_fourth_stat_card,
        "14",
        TextSource.PluralResource(R.plurals.ranking_unit_jumps, 2, emptyList()),
        R.drawable.ic_pixelated_menu,
        CardBackground,
    ),
)

/**
 * Sample tab labels. renderTabs shows them uppercased and compares them by exact string with
 * selectedTab.
 */
private val template3 = listOf("TOP 100", "Planica 26")
