package mapper

import app.prilera.result.ScoreUI
import app.prilera.result.ScoreUnitUI

/** A result section's scores, each under the section's title. */
fun ScoreUI.toResultScores(): List<ScoreUnitUI> = valuesList.map { ScoreUnitUI(it, title, null) }
