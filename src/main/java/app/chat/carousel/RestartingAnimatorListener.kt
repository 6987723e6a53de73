/*
 * Animator listener that loops an AnimatorSet by starting it again each time it ends, until a
 * shared BooleanRef is set.
 */
package app.chat.carousel

import ai.priledex.ui.view.PriledexTypingOnNativeAnimationView
import android.animation.Animator
import android.animation.AnimatorSet
import android.util.Log
import kotlin.jvm.internal.Ref

internal class RestartingAnimatorListener(private val cancelledFlag: Ref.BooleanRef, private val animatorSet: AnimatorSet, private val animatedView: PriledexTypingOnNativeAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) { /* no-op */ }
    override fun onAnimationCancel(animator: Animator) { /* no-op */ }
    override fun onAnimationRepeat(animator: Animator) { /* no-op */ }
    override fun onAnimationEnd(animator: Animator) {
        // AnimatorSet.cancel also ends the set, so the flag must be true before cancelling or the
        // loop restarts.
        if (!cancelledFlag.element) {
            animatorSet.start()
        }
        Log.d("PriledexSdk", "Animation end " + animatedView.hashCode())
    }
}
