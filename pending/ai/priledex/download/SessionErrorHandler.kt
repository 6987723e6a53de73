/*
 * Handles a session error by logging it, cancelling the manager's tracked jobs and starting two
 * recovery jobs on the same tracker. One resubscribes after a fixed delay. The other watches
 * connection state and resubscribes when the agent is not connected and the connection reports
 * disconnected. Each path cancels every tracker job after resubscribing, so the first path to fire
 * also stops the other.
 */
package ai.priledex.download

import android.util.Log
import collector.ResultCollectorLambda
import app.download.SubscriptionManagerImpl
import flows.BlockFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.d_2
import launch.JobLauncher
import support.Sentinels

internal class SessionErrorHandler(
    private val manager: SubscriptionManagerImpl,
) {
    suspend operator fun invoke(throwable: Throwable) {
        Log.d("PriledexSdk", throwable.message, throwable)

        val tracker = manager.jobTracker

        // Jobs left from an earlier error are stopped before new ones start on the same tracker.
        tracker.cancelAll()

        JobLauncher.launch(
            7,
            null,
            null,
            {
                // Fallback path: it waits 5000 ms and then resubscribes whatever the connection
                // state is.
                delay(5000L)
                manager.resubscribeAll()
                manager.jobTracker.cancelAll()
            },
            tracker,
        )

        JobLauncher.launchCollector(
            28,
            {
                val upstream = d_2.k(manager.connection.isConnected)
                BlockFlow { collector ->
                    // Holds the previously seen value, starting from a sentinel
                    val previous = Ref.ObjectRef<Any?>()
                    previous.element = Sentinels.UNSET
                    upstream.collect(ResultCollectorLambda(previous, collector, 2))
                }
            },
            null,
            { (isAgentConnected, isDisconnected) ->
                if (isAgentConnected == false && isDisconnected == true) {
                    // Because the components are compared explicitly with false and true, a null
                    // in either one skips the resubscribe.
                    manager.resubscribeAll()
                    manager.jobTracker.cancelAll()
                }
            },
            tracker,
        )
    }
}
