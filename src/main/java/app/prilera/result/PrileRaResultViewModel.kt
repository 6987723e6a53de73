/*
 * Builds a fixed screen model for one jump mini-game result from the navigation arguments in the
 * SavedStateHandle. Missing numbers become 0.0, a rating that matches no JumpState becomes MISSED,
 * and each timing result passes through JumpTiming.fromValue. onEvent maps each result event to a
 * navigation action and posts it through postCommand.
 */
package app.prilera.result

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.prilera.result.JumpState
import com.renneno.ecommerce.ui.modules.account.prilera.result.JumpTiming
import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultEvent
import pl.com.renneno.ecommerce.R

class PrileRaResultViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * This model is built once in init and never reassigned, so it reflects the arguments only as
     * they stood at creation.
     */
    val uiState: PrileRaResultUiModel

    init {
        val args = PrileRaResultFragmentArgs.fromSavedStateHandle(savedStateHandle)

        uiState = PrileRaResultUiModel(
            score = args.navArgs.miniGameJumpResult.total ?: 0.0,
            achievementLabel = JumpState.entries.find {
                // The first entry whose value equals the rating is chosen; if none match, the
                // elvis below gives MISSED.
                it.value == args.navArgs.miniGameJumpResult.rating
            } ?: JumpState.MISSED,
            judgeScores = ScoreUI(
                listOf(
                    args.navArgs.miniGameJumpResult.miniGameJumpResultJudgeScores?.score1 ?: 0.0,
                    args.navArgs.miniGameJumpResult.miniGameJumpResultJudgeScores?.score2 ?: 0.0,
                    args.navArgs.miniGameJumpResult.miniGameJumpResultJudgeScores?.score3 ?: 0.0
                ),
                R.string.result_judges_section_title,
            ),
            distanceScores = ScoreUI(
                listOf(
                    args.navArgs.miniGameJumpResult.distance ?: 0.0,
                    args.navArgs.miniGameJumpResult.distScore ?: 0.0,
                ),
                R.string.result_judges_section_result,
            ),
            takeOffTiming = TimingUi(
                R.string.result_timing_takeoff_label,
                JumpTiming.fromValue(args.navArgs.miniGameJumpResult.miniGameJumpResultTiming?.takeoff?.result)
            ),
            landingTiming = TimingUi(
                R.string.result_timing_landing_label,
                JumpTiming.fromValue(args.navArgs.miniGameJumpResult.miniGameJumpResultTiming?.landing?.result)
            ),
        )
    }

    /** The result's buttons: play again, the game's ranking, or the game's end. */
    fun onEvent(event: PrileRaResultEvent) = postCommand(
        when (event) {
            // The when is used as an expression without an else, so adding an event type without a
            // branch here fails to compile.
            PrileRaResultEvent.ImproveScore -> ToPrileRaGameAction()
            PrileRaResultEvent.Ranking -> ToPrileRaRankingAction()
            PrileRaResultEvent.GameEnd -> ToPrileRaEndAction()
        }
    )
}

/**
 * One timing row: the label's string resource and the timing value it describes.
 */
data class TimingUi(
    @StringRes val titleRes: Int,
    val jumpTiming: JumpTiming,
)
