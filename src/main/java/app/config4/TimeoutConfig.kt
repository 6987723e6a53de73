package app.config4

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** The Kotlin form of the first commit's TimeoutConfig.java, whose TIMEOUT held a Duration's raw long, which Kotlin callers cannot read as a Duration. */
object TimeoutConfig {
    /** Three minutes: the pause between two heartbeat events (HeartbeatTracker). */
    val defaultTimeout: Duration = 3.toDuration(DurationUnit.MINUTES)
}
