/*
 * Runs as a three-string callback when a push project ID mismatch is reported. It looks up the
 * country with that push project ID and, if one exists, launches a repair on the helper's app
 * scope, replacing any repair still pending.
 */
package com.renneno.ecommerce.util

import kotlinx.coroutines.launch
import timber.log.Timber

class ProjectIdInconsistencyHandler(
    private val pushHelper: JallaVoHelper
) : (String, String, String) -> Unit {

    override fun invoke(
        pushProjectId: String,
        pushSubscriber: String,
        externalUserIdFromPush: String
    ) {
        Timber.w("Project ID inconsistency detected! Trying to fix...")

        // Takes the first country whose push project ID matches.
        val project = pushHelper.appInfo.countries.find { it.pushProjectId == pushProjectId }
        if (project == null) {
            Timber.w("Project $pushProjectId is unknown")
        } else {
            // Cancel if there is an already scheduled task
            pushHelper.pendingJob?.cancel()

            // Schedule a new task
            pushHelper.pendingJob = pushHelper.appScope.launch {
                // Runs asynchronously, so invoke returns before the repair finishes.
                pushHelper.fixInvalidProject(project, pushSubscriber)
            }
        }
    }
}
