/*
 * Each callback passes log a fixed step word, so a debug line reads as the activity's class name
 * and its step, e.g. "MainActivity resumed". No state is kept, so one instance serves every
 * activity.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

/** Logs each activity's lifecycle steps (the application registers it first thing in onCreate). */
class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")
    override fun onActivityStarted(activity: Activity) = log(activity, "started")
    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")
    override fun onActivityPaused(activity: Activity) = log(activity, "paused")
    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "saving state")
    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")

    /**
     * Timber writes nothing unless a tree is planted.
     */
    private fun log(activity: Activity, step: String) = Timber.d("${activity.javaClass.simpleName} $step")
}
