/*
 * Collects the values the jump result screen draws. Every field is nullable.
 */
package app.prilera.result

import com.renneno.ecommerce.ui.modules.account.prilera.result.JumpState

data class PrileRaResultUiModel(
    val score: Double?,
    val achievementLabel: JumpState?,
    val judgeScores: ScoreUI?,
    val distanceScores: ScoreUI?,
    val takeOffTiming: TimingUi?,
    val landingTiming: TimingUi?,
)
