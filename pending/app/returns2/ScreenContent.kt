package app.returns2

import actions.IndexedAction
import android.content.res.Configuration
import androidx.compose.foundation.layout.IntrinsicSize
import basketball.BasketballScheduleState
import basketball.BasketballTeamsCarouselState
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.BasketballMatch
import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.ui.common.errors.NonUkrainianAddressErrorDialog
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqFragment
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqScreens
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqUiState
import com.renneno.ecommerce.ui.modules.account.help.priledex.PriledexFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodScreens
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodUiState
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionScreens
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionUiState
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchScreens
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchUiState
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.success.ReturnStoreSuccessFragment
import com.renneno.ecommerce.ui.modules.account.stickers.StickersFragment
import com.renneno.ecommerce.ui.modules.account.stickers.StickersScreens
import com.renneno.ecommerce.ui.modules.account.stickers.StickersUiState
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorFragment
import com.renneno.ecommerce.ui.modules.account.stickers.regulations.StickersRegulationsDialogFragment
import com.renneno.ecommerce.ui.modules.blog.BlogFragment
import com.renneno.ecommerce.ui.modules.blog.BlogScreens
import com.renneno.ecommerce.ui.modules.blog.BlogUiState
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageDialogFragment
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageScreens
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageUiState
import com.renneno.ecommerce.ui.modules.product.card.reviews.ProductReviewsFragment
import com.renneno.ecommerce.ui.modules.product.card.reviews.ProductReviewsScreens
import com.renneno.ecommerce.ui.modules.product.card.reviews.info.ProductRalbeLioDialogFragment
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultFragment
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultScreens
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartFragment
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartScreens
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartUiState
import handlers.IndexedPairAction
import helpers.ComposerOutlines
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import kotlin.collections.b0_2
import matches.MatchComposables
import matches.StandingsComposables
import matches.TeamPickerComposables
import n6.i0_2
import app.ui.layout.w6_2
import app.ui.layout.y2
import q7.w0_2
import reviews.ProductReviewsContentState
import reviews.ProductReviewsScreenState
import surveys.SurveyResultUiState
import t4.r1
import t4.u_2
import t4.w1_2
import teams.TeamComposables
import theme.AppColors
import theme.AppTypography
import app.config4.ScreenTracking
import app.util.da_2
import app.util.ea
import u7.p_2

/**
 * Composable content lambdas; [caseIndex] selects which one runs with [argument].
 */
class ScreenContent(val caseIndex: Int, val argument: Any): Function2<Any, Any, Any> {

    // The middle argument is not used.
    constructor(argument: Any, ignored: Int, caseIndex: Int) : this(caseIndex, argument)

    /**
     * Dispatches on caseIndex; p1 is always the composer. Cases 15 to 17 also read p2 as the
     * changed-flags Int, while the other cases ignore p2 and pass a fresh flag value instead. Any
     * index above 28 falls through to the blog screen, so an out-of-range index fails the cast
     * instead of reporting a bad index.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // Sentinel compared against the remembered slot value: a slot still holding it has never
        // been written, so the click lambda must be created and stored.
        val emptySlot = r5.k_2.a
        val rectangleShape = i0_2.a
        return when (caseIndex) {
            0 -> {
                ReturnStoreSearchScreens.ReturnStoreSearchScreen(argument as ReturnStoreSearchUiState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            1 -> {
                (argument as StickersFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            2 -> {
                StickersScreens.StickersScreen(argument as StickersUiState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            3 -> {
                (argument as ProductReviewsFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            4 -> {
                ProductReviewsScreens.ProductReviewsScreen(argument as ProductReviewsScreenState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            5 -> {
                ProductReviewsScreens.ProductReviewsContent(argument as ProductReviewsContentState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            6 -> {
                (argument as SurveyResultFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            7 -> {
                SurveyResultScreens.SurveyResultScreen(argument as SurveyResultUiState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            8 -> {
                (argument as NonUkrainianAddressErrorDialog).DialogContent(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            9 -> {
                (argument as FaqFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            10 -> {
                FaqScreens.FaqScreen(argument as FaqUiState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            11 -> {
                (argument as ClaimShippingMethodFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            12 -> {
                ClaimShippingMethodScreens.ClaimShippingMethodScreen(argument as ClaimShippingMethodUiState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            13 -> {
                (argument as ReturnStoreSuccessFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            14 -> {
                (argument as StickersErrorFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            // Team picker, then either the standings table or a scrollable row of round matches.
            15 -> {
                val state = argument as BasketballScheduleState
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                // Bit 0 of changed is forwarded, and the second argument is false only when bits 0
                // and 1 read exactly 2. In that case the body is skipped and R() is called
                // instead, so every group opened below must be closed on the same path.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val background = AppColors.background
                    val modifier = g6.l_2.b
                    val columnModifier = n4.g_2.f(modifier, background, rectangleShape)
                    val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    // Read before b0() so the hash belongs to the parent position. It is written
                    // into the new node with setKeyHash and applied with applyKeyHash.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = androidx.compose.ui.b_2.c(columnModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    // When S is true, a new node is created from the constructor. Otherwise l0()
                    // reuses the existing node, and the policy, locals and modifier written after
                    // it update that node in place.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(localMap, setLocalMap, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, keyHash, setKeyHash)
                    val applyKeyHash = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(applyKeyHash, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(materialized, setModifier, composer)
                    val teams = state.teams
                    val rounds = state.rounds
                    // Both branches open a group with a distinct key and close it right after. The
                    // composer can then tell the picker-present and picker-absent shapes apart
                    // when teams goes from empty to non-empty.
                    if (!teams.isEmpty()) {
                        composer.X(1479429503)
                        TeamPickerComposables.TeamPicker(state.teams, state.selectedTeam, state.onTeamSelected, state.onSelectionCleared, w1_2.d(modifier, 1.0f), composer, 24576)
                    } else {
                        composer.X(1477379225)
                    }
                    composer.p(false)
                    // Standings win over rounds, but only while no team is selected. Picking a
                    // team hides the table and shows the round matches if there are any.
                    if (!state.standings.isEmpty() && state.selectedTeam == null) {
                        composer.X(1479900083)
                        val standings = state.standings
                        val highlightedTeam = state.highlightedTeam
                        // -1 stands for "no highlighted team" when highlightedTeam is null. No
                        // team id may therefore be -1 without being taken for that.
                        val highlightedTeamId = if (highlightedTeam != null) highlightedTeam.id else -1
                        StandingsComposables.StandingsTable(standings, t4.c_2.E(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 13), highlightedTeamId, composer, 48, 0)
                        composer.p(false)
                    } else if (!rounds.isEmpty()) {
                        composer.X(1480240525)
                        val topStart = g6.c_2.A0
                        val headerBackground = n4.g_2.f(modifier, background, rectangleShape)
                        val headerModifier = w1_2.d(headerBackground, 1.0f)
                        val padding = 16f
                        val paddedHeader = t4.c_2.A(headerModifier, padding)
                        val boxPolicy = t4.o_2.d(topStart, false)
                        val boxKeyHash = composer.T.hashCode()
                        val boxLocalMap = composer.l()
                        val boxMaterialized = androidx.compose.ui.b_2.c(paddedHeader, composer)
                        composer.b0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.l0()
                        }
                        r5.i_2.x(boxPolicy, setMeasurePolicy, composer)
                        r5.i_2.x(boxLocalMap, setLocalMap, composer)
                        // Same write order as the outer column, with the key-hash steps bundled
                        // into one call.
                        ComposerOutlines.applyCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        r5.i_2.x(boxMaterialized, setModifier, composer)
                        val arrowPainter = da_2.e(pl.com.renneno.ecommerce.R.drawable.ic_arrow_right, 0, composer)
                        val tint = AppColors.onBackground
                        val iconSize = 24f
                        val iconModifier = w1_2.n(modifier, iconSize)
                        // The click lambda is cached in the slot table and rebuilt only when state
                        // changes or the slot has never been filled. This keeps one stable
                        // instance across recompositions of the same state.
                        val stateChanged = composer.h(state)
                        var onArrowClick = composer.L()
                        if (stateChanged || onArrowClick === emptySlot) {
                            onArrowClick = IndexedAction(3, state)
                            composer.i0(onArrowClick)
                        }
                        y2.a(arrowPainter, null, n4.g_2.l(15, iconModifier, null, onArrowClick as Function0<Unit>, false), tint, composer, 3128, 0)
                        // Closes the header box node opened by b0() above. It must precede the row
                        // so the row is a sibling of the header, not its child.
                        composer.p(true)
                        val rowArrangement = t4.i_2.g(8f)
                        // The row fills the width on the background, takes IntrinsicSize.Min
                        // height so all cards share the tallest card's height, scrolls
                        // horizontally, and gets 16 horizontal padding. The last E(...) adds
                        // iconSize (24) as bottom padding.
                        val rowModifier = t4.c_2.E(t4.c_2.z(n4.g_2.t(t4.c_2.t(n4.g_2.f(w1_2.d(modifier, 1.0f), background, rectangleShape),
                                IntrinsicSize.Min), n4.g_2.s(composer), false), t4.c_2.e(padding, 0.0f, 2)), 0.0f, 0.0f, 0.0f,
                                iconSize, 7)
                        val rowPolicy = r1.a(rowArrangement, g6.c_2.B0, composer, 6)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocalMap = composer.l()
                        val rowMaterialized = androidx.compose.ui.b_2.c(rowModifier, composer)
                        composer.b0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.l0()
                        }
                        r5.i_2.x(rowPolicy, setMeasurePolicy, composer)
                        r5.i_2.x(rowLocalMap, setLocalMap, composer)
                        ComposerOutlines.applyCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        r5.i_2.x(rowMaterialized, setModifier, composer)
                        // Each card is three quarters of the screen width in dp, so the next card
                        // peeks in at the edge. For example, 400 dp gives 300 dp cards.
                        val matchWidth = (composer.j(androidx.compose.ui.platform.h_2.a) as Configuration).screenWidthDp * 0.75f
                        // Flattens rounds into (round, match) pairs in order, so one loop can give
                        // every card its round's name. A round with no matches adds nothing, and
                        // if every round is empty the row is left empty.
                        val roundMatches = ArrayList<Pair<BasketballRound, BasketballMatch>>()
                        for (round in rounds) {
                            val matches = round.matches
                            // Presizes to the match count, or 10 when the collection size is
                            // unknown.
                            val pairs = ArrayList<Pair<BasketballRound, BasketballMatch>>(b0_2.p(matches, 10))
                            for (match in matches) {
                                pairs.add(Pair(round, match))
                            }
                            kotlin.collections.f0_2.t(roundMatches, pairs)
                        }
                        composer.X(-1798674044)
                        for (pair in roundMatches) {
                            val matchRound = pair.first
                            MatchComposables.MatchCard(pair.second, w1_2.c(w1_2.r(modifier, matchWidth), 1.0f), false,
                                    z5.f_2.c(-221654545, ScreenContent(16, matchRound), composer), composer, 3072, 4)
                        }
                        // Closes, in order, the per-match group from X(-1798674044), the row node
                        // and the rounds-branch group. These must stay matched to the opens above.
                        ComposerOutlines.endGroups(composer, false, true, false)
                    } else {
                        // Reuses the empty key from the no-teams branch. When neither standings
                        // nor rounds apply, an empty group is still opened and closed.
                        composer.X(1477379225)
                        composer.p(false)
                    }
                    // Closes the outer column node created at the top of the case.
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }
            16 -> {
                val round = argument as BasketballRound
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                // Same skip check as case 15: the text call runs only when the composer does not
                // allow skipping.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Only the round name is passed; the 262142 mask marks every other parameter
                    // as defaulted.
                    w6_2.b(round.name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.R()
                }
                Unit
            }
            17 -> {
                val carousel = argument as BasketballTeamsCarouselState
                val composer = p1 as r5.n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val background = AppColors.background
                    val modifier = g6.l_2.b
                    val columnModifier = n4.g_2.f(modifier, background, rectangleShape)
                    val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = androidx.compose.ui.b_2.c(columnModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(localMap, setLocalMap, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, keyHash, setKeyHash)
                    val applyKeyHash = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(applyKeyHash, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(materialized, setModifier, composer)
                    val title = ea.d(pl.com.renneno.ecommerce.R.string.basketball_team_carousel_others_title, composer)
                            .uppercase(Locale.ROOT)
                    // The mask keeps every sectionTitle field except the one overridden with C0.
                    val titleStyle = w0_2.a(AppTypography.sectionTitle, 0L, 0L, p_2.C0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val titleColor = AppColors.onBackground
                    val padding = 16f
                    val horizontalPadding = t4.c_2.C(modifier, padding, 0.0f, 2)
                    val spacing = 8f
                    // The title gets 16 horizontal padding from the modifier above plus 8 bottom
                    // padding, which separates it from the tile row.
                    w6_2.b(title, t4.c_2.E(horizontalPadding, 0.0f, padding, 0.0f, spacing, 5), titleColor, null, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, titleStyle, composer, 432, 0, 131064)
                    val rowArrangement = t4.i_2.g(spacing)
                    // IntrinsicSize.Max makes the row as tall as its tallest tile, and the row
                    // scrolls horizontally.
                    val rowModifier = n4.g_2.t(t4.c_2.t(t4.c_2.C(modifier, 0.0f, spacing, 1), IntrinsicSize.Max), n4.g_2.s(composer),
                            false)
                    val rowPolicy = r1.a(rowArrangement, g6.c_2.B0, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = androidx.compose.ui.b_2.c(rowModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(rowPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(rowLocalMap, setLocalMap, composer)
                    ComposerOutlines.applyCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    r5.i_2.x(rowMaterialized, setModifier, composer)
                    // 8 dp leading spacer. With the 8 dp arrangement gap, the first tile starts 16
                    // dp from the edge, matching the title padding.
                    t4.c_2.h(w1_2.r(modifier, spacing), composer)
                    composer.X(-477802664)
                    for (team in carousel.teams) {
                        // The cached click lambda is rebuilt when either the carousel or this team
                        // changed. With an empty team list only the two spacers are laid out.
                        val teamChanged = composer.h(carousel) or composer.f(team)
                        var onTeamClick = composer.L()
                        if (teamChanged || onTeamClick === emptySlot) {
                            onTeamClick = IndexedPairAction(14, carousel, team)
                            composer.i0(onTeamClick)
                        }
                        // Each tile is 76 dp wide and fills the row height set by
                        // IntrinsicSize.Max.
                        TeamComposables.TeamTile(team, onTeamClick as Function0<Unit>, t4.c_2.l(w1_2.r(modifier, 76f), 1.0f), composer, 384)
                    }
                    // Closes the per-team loop group opened with X(-477802664), before the
                    // trailing spacer.
                    composer.p(false)
                    t4.c_2.h(w1_2.r(modifier, spacing), composer)
                    // Closes the row node. closeWithSpacer is then called with true, after a 24-dp
                    // spacer.
                    composer.p(true)
                    ContainerUtils.closeWithSpacer(modifier, 24f, composer, true)
                } else {
                    composer.R()
                }
                Unit
            }
            18 -> {
                (argument as DeeplinkLanguageDialogFragment).DialogContent(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            19 -> {
                DeeplinkLanguageScreens.DeeplinkLanguageDialog(argument as DeeplinkLanguageUiState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            20 -> {
                (argument as ProductRalbeLioDialogFragment).DialogContent(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            21 -> {
                (argument as SurveyStartFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            22 -> {
                SurveyStartScreens.SurveyStartScreen(argument as SurveyStartUiState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            23 -> {
                // Unlike the other delegating cases, this passes flag value 7 instead of 1.
                ScreenTracking.TrackScreen(argument as AnalyticsScreenName, p1 as r5.n_2, r5.i_2.A(7))
                Unit
            }
            24 -> {
                (argument as PriledexFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            25 -> {
                (argument as ClaimSolutionDialogFragment).DialogContent(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            26 -> {
                ClaimSolutionScreens.ClaimSolutionDialog(argument as ClaimSolutionUiState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
            27 -> {
                (argument as StickersRegulationsDialogFragment).DialogContent(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            28 -> {
                (argument as BlogFragment).Content(r5.i_2.A(1), p1 as r5.n_2)
                Unit
            }
            else -> {
                BlogScreens.BlogScreen(argument as BlogUiState, p1 as r5.n_2, r5.i_2.A(1))
                Unit
            }
        }
    }
}
