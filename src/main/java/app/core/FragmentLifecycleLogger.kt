/*
 * Turns seven fragment callbacks into debug lines made of the fragment's class name and a step
 * word. Starts, stops and detaches are not logged, and the view's creation and destruction are
 * logged apart from the fragment's own. Nothing is stored, so one instance can watch every
 * fragment a manager reports.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber

/** Logs each fragment's lifecycle steps (MainActivity registers it for all its fragments, nested ones too). */
class FragmentLifecycleLogger : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = log(f, "attached")
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = log(f, "created")
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) = log(f, "view created")
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = log(f, "resumed")
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = log(f, "paused")
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = log(f, "view destroyed")
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = log(f, "destroyed")

    /**
     * The simple name drops the package, so fragments with the same name in two packages read
     * alike.
     */
    private fun log(fragment: Fragment, step: String) = Timber.d("${fragment.javaClass.simpleName} $step")
}
