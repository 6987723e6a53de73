/*
 * Marks the user status inactive by refreshing the session with false, then logs success at debug
 * level.
 */
package ai.priledex.download

import android.util.Log
import app.download.SessionSyncer

internal class DeactivateUserStatusAction(
    private val session: SessionSyncer,
) {
    suspend operator fun invoke() {
        session.refreshSession(false)
        Log.d("PriledexSdk", "set inactive userStatus success")
    }
}
