package diagnostics

import android.util.Log

/**
 * Records diagnostic values in the debug log.
 */
object ValueRecorder {
    @JvmStatic
    fun record(value: Int) {
        Log.v("ValueRecorder", value.toString())
    }
}
