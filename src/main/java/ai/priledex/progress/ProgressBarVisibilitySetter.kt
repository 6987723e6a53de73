/*
 * Shows the progress bar when given true and hides it when given false, through setVisibleOrGone.
 */
package ai.priledex.progress

import android.widget.ProgressBar
import util.setVisibleOrGone

class ProgressBarVisibilitySetter(private val progressBar: ProgressBar) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        progressBar.setVisibleOrGone(visible)
    }
}
