package app.work

import app.util2.Tags2
import app.util2.TimeLimitInfo
import listeners.OnTimeLimitListener
import logging.Logger2
import tokens.Token

/**
 * Listener bound to one work spec id; it asks the processor to stop only that work once its time
 * limit is exceeded.
 */
class WorkTimeLimitListener(
    val processor: Tags2,
    val workSpecId: Token
) : OnTimeLimitListener {

    override fun onTimeLimitExceeded(timeLimitInfo: TimeLimitInfo) {
        Logger2.get().log(TAG, "WorkSpec time limit exceeded $timeLimitInfo")
        // -512 is the stop reason handed over when the time limit is exceeded
        processor.stopWork(workSpecId, -512)
    }

    companion object {
        @JvmField
        val TAG = Logger2.createTag("WrkTimeLimitExceededLstnr")
    }
}
