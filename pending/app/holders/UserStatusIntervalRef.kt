/*
 * Holds one SessionSyncer as userStatusIntervalManager and adds no behavior.
 */
package app.holders

import app.download.SessionSyncer

class UserStatusIntervalRef(
    val userStatusIntervalManager: SessionSyncer,
)
