/*
 * Accepts an activity result and does nothing with it.
 */
package app.core

import androidx.activity.result.ActivityResult

class IgnoreActivityResult : androidx.activity.result.ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
