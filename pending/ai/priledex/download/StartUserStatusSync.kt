/*
 * Launches a job on the session's tracker that marks the user status active by refreshing with
 * true and logs success; failures go to UserStatusErrorLogger.
 */
package ai.priledex.download

import android.util.Log
import app.download.SessionSyncer
import launch.JobLauncher

internal class StartUserStatusSync(
    private val session: SessionSyncer,
) {
    operator fun invoke() {
        JobLauncher.launch(
            5,
            null,
            UserStatusErrorLogger(2),
            {
                session.refreshSession(true)
                Log.d("PriledexSdk", "set active userStatus success")
            },
            session.jobTracker,
        )
    }
}
