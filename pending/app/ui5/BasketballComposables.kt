/*
 * Renders basketball match cards and round carousels in Compose, plus a back-press hook.
 * BackHandler takes whichever dispatcher owner the composition provides and wraps it in an
 * adapter. It registers one handler per call site and keeps that handler's callback current on
 * every recomposition. MatchCard places two TeamColumns around a ScoreColumn, and all three take
 * their placeholder state from the match's isTeamA and isTeamB flags. The middle slot shows either
 * a countdown or the home score from scoreText. RoundSection stacks a title row over a
 * horizontally scrolling row of MatchCards that have no click callback.
 */
package app.ui5

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import app.backhandler.BackDispatcherAdapter
import app.backhandler.BackHandlerInfo
import app.backhandler.ComposeBackHandler
import theme.AppColors
import theme.AppTextStyles
import com.renneno.ecommerce.data.api.models.BasketballMatch
import com.renneno.ecommerce.data.api.models.BasketballRound
import pl.com.renneno.ecommerce.R

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Navigation event owner first, then the activity's back dispatcher owner
    val owner: Any = LocalNavigationEventDispatcherOwner.current
        ?: LocalOnBackPressedDispatcherOwner.current
        ?: throw IllegalStateException("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
    // Rebuilt only when the owner changes. The single owner object is cast to both interfaces, so
    // the adapter gets null for whichever interface it does not implement, and gets both
    // dispatchers if it implements both.
    val dispatcher = remember(owner) {
        BackDispatcherAdapter(
            (owner as? NavigationEventDispatcherOwner)?.navigationEventDispatcher,
            (owner as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher
        )
    }
    // The composite key depends on where this call sits in the composition, so two BackHandler
    // calls at different places get separate handlers.
    val compositeKey = currentCompositeKeyHashCode
    val handler = remember(dispatcher, compositeKey) {
        ComposeBackHandler(BackHandlerInfo(compositeKey, owner)).also { it.onCancelled = {} }
    }
    // SideEffect runs after every successful recomposition, so the handler always calls the latest
    // onBack lambda without being recreated or registered again when the caller passes a new
    // lambda.
    SideEffect { handler.onBack = onBack }
    // Keyed on enabled and handler, this reapplies isEnabled whenever either changes, including
    // when a new handler is created for a new key. Nothing needs undoing, so onDispose is empty.
    DisposableEffect(enabled, handler, null) {
        handler.isEnabled = enabled
        onDispose { }
    }
    // Adds the handler once per dispatcher and handler pair, and removes it when the composable
    // leaves or either key changes, so a replaced handler does not stay registered on the old
    // dispatcher.
    DisposableEffect(dispatcher, handler) {
        dispatcher.addHandler(handler)
        onDispose { dispatcher.removeHandler(handler) }
    }
}

/**
 * onClick receives the match's matchId and status. It may be null, and then a tap on a
 * non-placeholder card still registers but calls nothing.
 */
@Composable
fun MatchCard(
    match: BasketballMatch,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false,
    onClick: ((Int, String) -> Unit)?
) {
    // A countdown is needed only when neither side is a placeholder and there is no result yet.
    // For example, isTeamA=false, isTeamB=false and hasResult=false gives true, while either
    // placeholder flag gives false whatever hasResult is.
    val needsCountdown = if (match.isTeamB || match.isTeamA) false else !match.hasResult

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // A card counts as a placeholder when either side is one, and placeholder cards get no
        // clickable modifier at all.
        val isPlaceholder = match.isTeamA || match.isTeamB
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (isPlaceholder) Modifier
                    else Modifier.clickable {
                        onClick?.invoke(match.matchId, match.status)
                    }
                )
        ) {
            // Because it is declared first, the highlight layer is drawn beneath the Row. With
            // matchParentSize it takes the Box's size from the Row rather than adding to it.
            if (isHighlighted) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            Brush.linearGradient(
                                colors = listOf(
                                    AppColors.surface,
                                    AppColors.surface,
                                    AppColors.surface
                                ),
                                start = Offset(0f, 0f),
                                end = Offset(
                                    Float.POSITIVE_INFINITY,
                                    Float.POSITIVE_INFINITY
                                )
                            )
                        )
                        .background(Color.Transparent)
                )
            }

            // The two team columns each have weight 1f, so they split the width left over after
            // the score column equally. The first column tracks only isTeamA, the last only
            // isTeamB, and the score column uses the combined flag.
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                TeamColumn(
                    modifier = Modifier.weight(1f),
                    isPlaceholder = match.isTeamA,
                    name = match.teamA.name,
                    horizontalAlignment = Alignment.Start
                )

                ScoreColumn(
                    isPlaceholder = isPlaceholder,
                    needsCountdown = needsCountdown,
                    match = match
                )

                TeamColumn(
                    modifier = Modifier.weight(1f),
                    isPlaceholder = match.isTeamB,
                    name = match.teamB.name,
                    horizontalAlignment = Alignment.End
                )
            }
        }
    }
}

@Composable
private fun TeamColumn(
    modifier: Modifier,
    isPlaceholder: Boolean,
    name: String,
    horizontalAlignment: Alignment.Horizontal
) {
    com.renneno.ecommerce.ui.common.RepeatedContent(
        modifier = modifier,
        isPlaceholder = isPlaceholder,
        count = 2
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = horizontalAlignment
        ) {
            // The weighted column fixes the width, so a long name is cut to one line with an
            // ellipsis instead of pushing the score aside.
            Text(
                text = name,
                style = AppTextStyles.body,
                color = AppColors.content,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun ScoreColumn(
    isPlaceholder: Boolean,
    needsCountdown: Boolean,
    match: BasketballMatch
) {
    com.renneno.ecommerce.ui.common.RepeatedContent(
        modifier = Modifier,
        isPlaceholder = isPlaceholder,
        count = 2
    ) {
        // The countdown branch converts match.startDate to milliseconds on each composition.
        // Otherwise the score sits in a box held to at least the configured minimum width, so a
        // short score does not shrink the middle slot.
        if (needsCountdown) {
            MatchCountdown(
                timestampMs = formatTimestampToMs(match.startDate)
            )
        } else {
            com.renneno.ecommerce.ui.common.ComposeBox(
                modifier = Modifier.defaultMinSize(minWidth = BASKETBALL_SPACE_SCORE_MIN_WIDTH.dp),
                contentAlignment = Alignment.Center
            ) {
                scoreText(match.home, match.away)
            }
        }
    }
}

@Composable
fun scoreText(
    home: Int?,
    away: Int?,
    modifier: Modifier = Modifier
) {
    // Only home is shown, or "-" when it is null; away is used only to pick the weight. Nulls
    // compare as 0, so home=3 and away=null gives 3>0 and bold text. Both null gives 0>0, which is
    // false, so the weight stays normal, and a tie is never bold.
    Text(
        text = home?.toString() ?: "-",
        modifier = modifier,
        color = AppColors.content,
        style = AppTextStyles.body.copy(
            fontWeight = if ((home ?: 0) > (away ?: 0)) FontWeight.Bold else FontWeight.Normal
        )
    )
}

// ── Round Section ─────────────────────────────────────────────────────────

@Composable
fun RoundSection(
    round: BasketballRound,
    onShowAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(AppColors.surface)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = round.nameEn.uppercase(),
                style = AppTextStyles.title.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.weight(1f))
            // Only the arrow icon, not the header row, is tappable for onShowAll, and it has no
            // content description.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable(onClick = onShowAll),
                tint = AppColors.content
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // height(IntrinsicSize.Min) sets the row to the cards' intrinsic height, and each card's
        // fillMaxHeight stretches it to that height, so cards in a round line up. Padding comes
        // after horizontalScroll, so the 16dp inset scrolls with the cards instead of staying
        // fixed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clipToBounds()
                .height(IntrinsicSize.Min)
                .horizontalScroll(rememberScrollState())
                .padding(PaddingValues(horizontal = 16.dp)),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each card takes three quarters of the screen width
            val screenWidth = LocalConfiguration.current.screenWidthDp * 0.75f
            // On a 400dp-wide screen each card is 300dp wide, so the next card is partly visible
            // past the 8dp gap and the rest are reached by scrolling.
            round.matches.forEach { match ->
                MatchCard(
                    match = match,
                    modifier = Modifier.width(screenWidth.dp).fillMaxHeight(),
                    onClick = null
                )
            }
        }
    }
}
