package app.core

import androidx.activity.result.ActivityResult

/**
 * Registered where a launcher needs a callback but the result does not matter.
 */
class IgnoreActivityResult : m1.a_2<ActivityResult> {
    override fun a(result: ActivityResult) {
    }
}
