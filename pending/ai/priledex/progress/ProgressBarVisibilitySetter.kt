package ai.priledex.progress

import android.widget.ProgressBar
import app.util.ProgressBarUtils

class ProgressBarVisibilitySetter(private val progressBar: ProgressBar) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Visibility goes through ProgressBarUtils rather than being set on the view directly.
        ProgressBarUtils.setVisible(progressBar, visible)
    }
}
