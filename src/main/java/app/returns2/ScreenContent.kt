/*
 * Turns an integer case index into a composable body, so one Function2 class can serve as many
 * different content lambdas. Each instance holds a case index and one argument, and invoke casts
 * that argument and the Composer passed as p1 before calling the matching screen, navigation
 * handler or dialog renderer. Most cases forward to a single call and ignore p2. Cases 15, 16 and
 * 17 read p2 as the changed-flags Int and build their layouts directly against the Composer,
 * opening and closing nodes and replace groups by hand. Case 15 creates further instances with
 * case 16, one for each match card, and every branch returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.returns2

import actions.IndexedAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ComposeCompiled
import basketball.BasketballScheduleState
import basketball.BasketballTeamsCarouselState
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.BasketballMatch
import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.ui.common.errors.NonUkrainianAddressErrorDialog
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqFragment
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqViewModel
import com.renneno.ecommerce.ui.modules.account.help.priledex.PriledexFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodViewModel
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.success.ReturnStoreSuccessFragment
import com.renneno.ecommerce.ui.modules.account.stickers.StickersFragment
import com.renneno.ecommerce.ui.modules.account.stickers.StickersViewModel
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorFragment
import com.renneno.ecommerce.ui.modules.account.stickers.regulations.StickersRegulationsDialogFragment
import com.renneno.ecommerce.ui.modules.blog.BlogFragment
import com.renneno.ecommerce.ui.modules.blog.BlogViewModel
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageDialogFragment
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageViewModel
import com.renneno.ecommerce.ui.modules.product.card.reviews.ProductReviewsFragment
import com.renneno.ecommerce.ui.modules.product.card.reviews.info.ProductRalbeLioDialogFragment
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultFragment
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartFragment
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartViewModel
import handlers.IndexedPairAction
import ui.returnstore.success.ReturnStoreSuccessCalls as ComposerOutlines
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import matches.MatchComposables
import matches.StandingsComposables
import matches.TeamPickerComposables
import reviews.ProductReviewsContentState
import app.reviews.ProductReviewsViewModel
import app.survey.SurveyResultViewModel
import teams.TeamComposables
import theme.AppColors
import theme.AppTypography
import theme.onBackground

/**
 * Composable content lambdas; [caseIndex] selects which one runs with [argument].
 */
class ScreenContent(val caseIndex: Int, val argument: Any): Function2<Any, Any, Any> {

    // The middle argument is not used.
    constructor(argument: Any, ignored: Int, caseIndex: Int) : this(caseIndex, argument)

    /**
     * p1 must be a Composer in every case, and argument must have the type that the chosen case
     * casts to. A mismatch throws ClassCastException at that cast, before anything is composed.
     * The return value is Unit on every branch.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // rememberedValue() returns this marker for a slot that has never been written. Cases 15
        // and 17 compare against it by identity to decide whether a click action must be built and
        // stored on first composition.
        val emptySlot = Composer.Empty
        // Fetched once and shared by every background(...) call in cases 15 and 17.
        val rectangleShape = RectangleShape
        // Any index outside 0 to 28, negative ones included, falls to the else branch and is cast
        // to BlogViewModel. Such an instance works only if its argument really is one.
        return when (caseIndex) {
            0 -> {
                // Single-call cases like this one ignore p2 and pass updateChangedFlags(1) in
                // place of flags from the caller. The same shape repeats for the other screen
                // types below.
                ScreenContentCalls.ReturnStoreSearchScreen(argument as ReturnStoreSearchViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            1 -> {
                // A Fragment case here calls handleNavigation, and the next index renders the
                // screen for the matching view model. Cases 3 and 4, 6 and 7, 9 and 10, 11 and 12,
                // 21 and 22, and 28 and else follow the same order.
                ComposeCompiled.handleNavigation(argument as StickersFragment, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            2 -> {
                ScreenContentCalls.StickersScreen(argument as StickersViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            3 -> {
                ComposeCompiled.handleNavigation(argument as ProductReviewsFragment, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            4 -> {
                ScreenContentCalls.ProductReviewsScreen(argument as ProductReviewsViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            5 -> {
                // Takes a content state rather than a view model, unlike case 4 just above.
                ScreenContentCalls.ProductReviewsContent(argument as ProductReviewsContentState, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            6 -> {
                ComposeCompiled.handleNavigation(argument as SurveyResultFragment, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            7 -> {
                ScreenContentCalls.SurveyResultScreen(argument as SurveyResultViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            // Calls the dialog's own renderContent, with the flags first and the Composer second.
            // This is the reverse of the ScreenContentCalls screen functions, which take the
            // Composer first.
            8 -> {
                (argument as NonUkrainianAddressErrorDialog).renderContent(ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            9 -> {
                ComposeCompiled.handleNavigation(argument as FaqFragment, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            10 -> {
                ScreenContentCalls.FaqScreen(argument as FaqViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            11 -> {
                ComposeCompiled.handleNavigation(argument as ClaimShippingMethodFragment, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            12 -> {
                ScreenContentCalls.ClaimShippingMethodScreen(argument as ClaimShippingMethodViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            13 -> {
                // Cases 13 and 14 have no following view-model case, so only navigation is handled
                // for these two fragments.
                ComposeCompiled.handleNavigation(argument as ReturnStoreSuccessFragment, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            14 -> {
                ComposeCompiled.handleNavigation(argument as StickersErrorFragment, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            // Team picker, then either the standings table or a scrollable row of round matches.
            15 -> {
                val state = argument as BasketballScheduleState
                val composer = p1 as Composer
                // p2 must be the changed-flags Int here, or the cast throws ClassCastException.
                // Cases 16 and 17 read it the same way, while the single-call cases never touch
                // p2.
                val changed = p2 as Int
                // Bit 0 of changed is forwarded, and the first argument is false only when bits 0
                // and 1 read exactly 2. In that case the body is skipped and skipToGroupEnd() is called
                // instead, so every group opened below must be closed on the same path.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val background = AppColors.background
                    val modifier = Modifier
                    val columnModifier = modifier.background(background, rectangleShape)
                    // The outer column stacks the team picker above either the standings or the
                    // header and match row. Children are placed from the top and aligned to the
                    // start.
                    val columnPolicy = ComposeCompiled.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // Read before startReusableNode() so the hash belongs to the parent position. It is written
                    // into the new node with setKeyHash and applied with applyKeyHash.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposeCompiled.materializeModifier(columnModifier, composer)
                    // This one constructor is reused for the column, the header box and the match
                    // row nodes. The setter objects created below are likewise shared by all
                    // three.
                    val constructor = ComposeCompiled.Constructor()
                    composer.startReusableNode()
                    // When inserting is true, a new node is created from the constructor. Otherwise useNode()
                    // reuses the existing node, and the policy, locals and modifier written after
                    // it update that node in place.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Setters run in a fixed order: measure policy, composition locals, key hash,
                    // then modifier. The box and row nodes below repeat this order through
                    // setKeyHashAndAssert.
                    val setMeasurePolicy = ComposeCompiled.SetMeasurePolicy()
                    ComposeCompiled.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeCompiled.SetResolvedCompositionLocals()
                    ComposeCompiled.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeCompiled.SetCompositeKeyHash()
                    ComposeCompiled.set(composer, keyHash, setKeyHash)
                    val applyKeyHash = ComposeCompiled.ApplyOnDeactivatedNodeAssertion()
                    ComposeCompiled.reconcile(applyKeyHash, composer)
                    val setModifier = ComposeCompiled.SetModifier()
                    ComposeCompiled.set(composer, materialized, setModifier)
                    // Teams and rounds are read once into locals. The standings, selected team and
                    // highlighted team are read from state at the point of use.
                    val teams = state.teams
                    val rounds = state.rounds
                    // The picker appears only when at least one team exists. Both branches open a
                    // replace group with different keys, and the single endReplaceGroup after them
                    // closes whichever one ran.
                    if (!teams.isEmpty()) {
                        composer.startReplaceGroup(1479429503)
                        TeamPickerComposables.TeamPicker(state.teams, state.selectedTeam, state.onTeamSelected, state.onSelectionCleared, modifier.fillMaxWidth(1.0f), composer, 24576)
                    } else {
                        composer.startReplaceGroup(1477379225)
                    }
                    composer.endReplaceGroup()
                    // Standings are shown only when there are standings and no team is selected.
                    // Once a team is selected, the rounds branch runs even if standings exist.
                    // With neither standings to show nor rounds, the empty else group is used.
                    if (!state.standings.isEmpty() && state.selectedTeam == null) {
                        composer.startReplaceGroup(1479900083)
                        val standings = state.standings
                        val highlightedTeam = state.highlightedTeam
                        // A highlighted team with id 12 passes 12, and no highlighted team passes
                        // -1.
                        val highlightedTeamId = if (highlightedTeam != null) highlightedTeam.id else -1
                        StandingsComposables.StandingsTable(standings, modifier.padding(top = 0.0f.dp), highlightedTeamId, composer, 48, 0)
                        composer.endReplaceGroup()
                    } else if (!rounds.isEmpty()) {
                        composer.startReplaceGroup(1480240525)
                        val topStart = Alignment.TopStart
                        val headerBackground = modifier.background(background, rectangleShape)
                        val headerModifier = headerBackground.fillMaxWidth(1.0f)
                        // 16 dp pads the header on all sides and is reused below as the match
                        // row's horizontal padding.
                        val padding = 16f
                        val paddedHeader = headerModifier.padding(padding.dp)
                        // Content of the header box is aligned to its top-start corner.
                        val boxPolicy = ComposeCompiled.boxMeasurePolicy(topStart, false)
                        val boxKeyHash = composer.compoundKeyHash.hashCode()
                        val boxLocalMap = composer.currentCompositionLocalMap
                        val boxMaterialized = ComposeCompiled.materializeModifier(paddedHeader, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeCompiled.set(composer, boxPolicy, setMeasurePolicy)
                        ComposeCompiled.set(composer, boxLocalMap, setLocalMap)
                        // Combines the separate key-hash set and reconcile steps used for the
                        // column, passing the same setter objects.
                        ComposerOutlines.setKeyHashAndAssert(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        ComposeCompiled.set(composer, boxMaterialized, setModifier)
                        val arrowPainter = ComposeCompiled.painterResource(pl.com.renneno.ecommerce.R.drawable.ic_arrow_right, composer)
                        val tint = AppColors.onBackground
                        // 24 is used both as the icon size and as the match row's bottom padding.
                        val iconSize = 24f
                        val iconModifier = modifier.size(iconSize.dp)
                        // The click action is rebuilt only when state is a different instance from
                        // the last composition or the slot is still empty. Otherwise the
                        // remembered IndexedAction is reused, so clickable receives the same
                        // object across recompositions.
                        val stateChanged = composer.changedInstance(state)
                        var onArrowClick = composer.rememberedValue()
                        if (stateChanged || onArrowClick === emptySlot) {
                            onArrowClick = IndexedAction(3, state)
                            composer.updateRememberedValue(onArrowClick)
                        }
                        // The arrow icon has no content description and is the only child of the
                        // header box.
                        ComposeCompiled.Icon(arrowPainter, null, iconModifier.clickable(onClick = onArrowClick as Function0<Unit>), tint, composer, 3128, 0)
                        // Closes the header box node opened by startReusableNode() above. It must precede the row
                        // so the row is a sibling of the header, not its child.
                        composer.endNode()
                        val rowArrangement = Arrangement.spacedBy(8.dp)
                        // The row fills the width on the background, takes IntrinsicSize.Min
                        // height so all cards share the tallest card's height, scrolls
                        // horizontally, and gets 16 horizontal padding. The last padding(...) adds
                        // iconSize (24) as bottom padding.
                        val rowModifier = modifier.fillMaxWidth(1.0f).background(background, rectangleShape)
                                .height(IntrinsicSize.Min).horizontalScroll(ScreenContentCalls.rememberScrollState(composer), false).padding(PaddingValues(horizontal = padding.dp))
                                .padding(bottom = iconSize.dp)
                        // Cards in the row are top-aligned with an 8 dp gap between neighbours.
                        val rowPolicy = ComposeCompiled.rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowMaterialized = ComposeCompiled.materializeModifier(rowModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeCompiled.set(composer, rowPolicy, setMeasurePolicy)
                        ComposeCompiled.set(composer, rowLocalMap, setLocalMap)
                        ComposerOutlines.setKeyHashAndAssert(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        ComposeCompiled.set(composer, rowMaterialized, setModifier)
                        // Each match card is 75 percent of the screen width from
                        // LocalConfiguration. For example, a 400 dp wide screen gives 300 dp
                        // cards, and a row wider than the screen scrolls horizontally.
                        val matchWidth = composer.consume(LocalConfiguration).screenWidthDp * 0.75f
                        // Flattens the rounds into (round, match) pairs, keeping round order and
                        // then match order. Round A with matches m1 and m2 plus round B with m3
                        // gives (A,m1), (A,m2), (B,m3). Rounds without matches add nothing, so the
                        // row can be empty while still being emitted.
                        val roundMatches = ArrayList<Pair<BasketballRound, BasketballMatch>>()
                        for (round in rounds) {
                            val matches = round.matches
                            val pairs = ArrayList<Pair<BasketballRound, BasketballMatch>>(matches.size)
                            for (match in matches) {
                                pairs.add(Pair(round, match))
                            }
                            roundMatches.addAll(pairs)
                        }
                        // Wrapping the loop in its own group lets the number of cards change
                        // between compositions without disturbing the slots around it.
                        composer.startReplaceGroup(-1798674044)
                        for (pair in roundMatches) {
                            val matchRound = pair.first
                            // Each card fills the row's intrinsic height. It also receives a
                            // remembered case-16 lambda bound to the card's round, which renders
                            // that round's name. Every card in the loop uses the same key
                            // -221654545.
                            MatchComposables.MatchCard(pair.second, modifier.width(matchWidth.dp).fillMaxHeight(1.0f), false,
                                    ComposeCompiled.rememberLambda(-221654545, ScreenContent(16, matchRound), composer), composer, 3072, 4)
                        }
                        // Closes, in order, the per-match group from startReplaceGroup(-1798674044), the row node
                        // and the rounds-branch group. These must stay matched to the opens above.
                        composer.endReplaceGroup(); composer.endNode(); composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1477379225)
                        composer.endReplaceGroup()
                    }
                    // Closes the column node opened at the start of this case. It runs on every
                    // non-skipped path, whichever of the three branches above was taken.
                    composer.endNode()
                } else {
                    // Skipped compositions emit nothing new and leave the previous content in
                    // place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val round = argument as BasketballRound
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Shows the round's name as plain text with no modifier, colour or style of
                    // its own.
                    ComposeCompiled.Text(round.name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142)
                } else {
                    // Same skip rule as case 15. The shown name is kept until the round or flags
                    // require recomposition.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val carousel = argument as BasketballTeamsCarouselState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same skip rule as case 15, with bits 0 and 1 of changed.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val background = AppColors.background
                    val modifier = Modifier
                    val columnModifier = modifier.background(background, rectangleShape)
                    val columnPolicy = ComposeCompiled.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposeCompiled.materializeModifier(columnModifier, composer)
                    // Builds the column the same way as case 15, with its own constructor and
                    // setter objects, which are reused for the row node below.
                    val constructor = ComposeCompiled.Constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeCompiled.SetMeasurePolicy()
                    ComposeCompiled.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeCompiled.SetResolvedCompositionLocals()
                    ComposeCompiled.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeCompiled.SetCompositeKeyHash()
                    ComposeCompiled.set(composer, keyHash, setKeyHash)
                    val applyKeyHash = ComposeCompiled.ApplyOnDeactivatedNodeAssertion()
                    ComposeCompiled.reconcile(applyKeyHash, composer)
                    val setModifier = ComposeCompiled.SetModifier()
                    ComposeCompiled.set(composer, materialized, setModifier)
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so the
                    // title's case mapping does not vary with the language setting.
                    val title = ComposeCompiled.stringResource(pl.com.renneno.ecommerce.R.string.basketball_team_carousel_others_title, composer)
                            .uppercase(Locale.ROOT)
                    // Every sectionTitle field is kept except the font weight, made bold.
                    val titleStyle = AppTypography.sectionTitle.copy(fontWeight = FontWeight.Bold)
                    val titleColor = AppColors.onBackground
                    val padding = 16f
                    val horizontalPadding = modifier.padding(horizontal = padding.dp)
                    val spacing = 8f
                    // The title gets 16 dp on the left, right and top, and 8 dp below, which
                    // separates it from the tile row.
                    ComposeCompiled.Text(title, horizontalPadding.padding(top = padding.dp, bottom = spacing.dp), titleColor, null, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, titleStyle, composer, 432, 0, 131064)
                    val rowArrangement = Arrangement.spacedBy(spacing.dp)
                    // IntrinsicSize.Max makes the row as tall as its tallest tile, and each tile's
                    // fillMaxHeight then matches that height. 8 dp of vertical padding sits
                    // outside the scrolling area.
                    val rowModifier = modifier.padding(vertical = spacing.dp).height(IntrinsicSize.Max).horizontalScroll(ScreenContentCalls.rememberScrollState(composer),
                            false)
                    val rowPolicy = ComposeCompiled.rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposeCompiled.materializeModifier(rowModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeCompiled.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeCompiled.set(composer, rowLocalMap, setLocalMap)
                    ComposerOutlines.setKeyHashAndAssert(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    ComposeCompiled.set(composer, rowMaterialized, setModifier)
                    // This leading spacer plus the 8 dp spacedBy gap puts the first tile 16 dp
                    // from the row's start. The trailing spacer does the same at the end.
                    ComposeCompiled.Spacer(modifier.width(spacing.dp), composer, 0)
                    composer.startReplaceGroup(-477802664)
                    for (team in carousel.teams) {
                        // Using or rather than || runs both change checks on every pass. The
                        // remembered action is rebuilt when either the carousel instance or this
                        // team has changed.
                        val teamChanged = composer.changedInstance(carousel) or composer.changed(team)
                        var onTeamClick = composer.rememberedValue()
                        if (teamChanged || onTeamClick === emptySlot) {
                            // Each tile gets its own action that binds both the carousel and the
                            // team it belongs to.
                            onTeamClick = IndexedPairAction(14, carousel, team)
                            composer.updateRememberedValue(onTeamClick)
                        }
                        // Tiles are a fixed 76 dp wide and stretch to the row height set by
                        // IntrinsicSize.Max.
                        TeamComposables.TeamTile(team, onTeamClick as Function0<Unit>, modifier.width(76f.dp).fillMaxHeight(1.0f), composer, 384)
                    }
                    // Closes the per-team loop group opened with startReplaceGroup(-477802664), before the
                    // trailing spacer.
                    composer.endReplaceGroup()
                    // The trailing spacer mirrors the leading one, so the last tile ends 16 dp
                    // before the row's end once the scroll reaches it.
                    ComposeCompiled.Spacer(modifier.width(spacing.dp), composer, 0)
                    // Closes the row node. bindStyleAndVisibility is then called with true, after a 24-dp
                    // spacer.
                    composer.endNode()
                    ContainerUtils.bindStyleAndVisibility(modifier, 24f, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                // renderContent overloads in ScreenContentCalls take the fragment, then the flags,
                // then the Composer. Cases 20, 24, 25 and 27 use the same form.
                ScreenContentCalls.renderContent(argument as DeeplinkLanguageDialogFragment, ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            19 -> {
                ScreenContentCalls.DeeplinkLanguageDialog(argument as DeeplinkLanguageViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            20 -> {
                ScreenContentCalls.renderContent(argument as ProductRalbeLioDialogFragment, ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            21 -> {
                ComposeCompiled.handleNavigation(argument as SurveyStartFragment, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            22 -> {
                ScreenContentCalls.SurveyStartScreen(argument as SurveyStartViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            23 -> {
                // This is the only case that passes updateChangedFlags(7) instead of 1. The
                // analytics screen name is forwarded unchanged to TrackScreen.
                ScreenContentCalls.TrackScreen(argument as AnalyticsScreenName, p1 as Composer, ComposeCompiled.updateChangedFlags(7))
                Unit
            }
            24 -> {
                ScreenContentCalls.renderContent(argument as PriledexFragment, ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            25 -> {
                ScreenContentCalls.renderContent(argument as ClaimSolutionDialogFragment, ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            26 -> {
                ScreenContentCalls.ClaimSolutionDialog(argument as ClaimSolutionViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            27 -> {
                ScreenContentCalls.renderContent(argument as StickersRegulationsDialogFragment, ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            28 -> {
                ComposeCompiled.handleNavigation(argument as BlogFragment, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
            else -> {
                // Reached for case 29 and for every other index not listed above. argument must be
                // a BlogViewModel for these instances.
                ScreenContentCalls.BlogScreen(argument as BlogViewModel, p1 as Composer, ComposeCompiled.updateChangedFlags(1))
                Unit
            }
        }
    }
}
