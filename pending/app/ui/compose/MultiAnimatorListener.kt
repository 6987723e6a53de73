/*
 * Holds three animator behaviours keyed by type, and each reads primary and secondary as different
 * classes. Type 0 chains a slide after an animation ends, and type 1 sets a shared BooleanRef on
 * cancel. Type 2, built by the secondary constructor with the ring as primary and the spinner as
 * secondary, drives a repeating cycle over the ring's entries.
 */
package app.ui.compose

import ai.priledex.ui.view.PriledexTypingOnNativeAnimationView
import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Log
import app.compose.toggle.ActionHandlerLambda
import kotlin.jvm.internal.Ref
import views.SlideHost
import we.c_2
import we.d_2

/**
 * Animator listener whose behaviour is selected by [type].
 */
class MultiAnimatorListener(
    val type: Int,
    val primary: Any,
    val secondary: Any,
) : Animator.AnimatorListener {
    constructor(spinner: d_2, ring: c_2) : this(2, ring, spinner)

    override fun onAnimationStart(animator: Animator) {
        // Any type other than 0 and 1 resets the spinner's w to 0 on start; the repeat branch then
        // counts it up.
        when (type) {
            0, 1 -> return
            else -> {
                (secondary as d_2).w = 0f
                return
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 -> {
                // Slides SlideHost.secondaryView back to translationX 0 over 700 ms. When that
                // slide ends, a type-1 TypingAnimatorListener invokes the ActionHandlerLambda.
                val hideTypingAnimation =
                    ObjectAnimator.ofFloat((primary as SlideHost).secondaryView, "translationX", 0f)
                hideTypingAnimation.duration = 700
                hideTypingAnimation.start()
                hideTypingAnimation.addListener(
                    TypingAnimatorListener(
                        1,
                        secondary as ActionHandlerLambda,
                    ),
                )
                return
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (type) {
            1 -> {
                Log.d(
                    "PriledexSdk",
                    "Animation cancel " + (primary as PriledexTypingOnNativeAnimationView).hashCode(),
                )
                (secondary as Ref.BooleanRef).element = true
                return
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (type) {
            0, 1 -> return
            else -> {
                val spinner = secondary as d_2
                val ring = primary as c_2
                spinner.a(1.0f, ring, true)
                ring.k = ring.e
                ring.l = ring.f
                ring.m = ring.g
                // Advances j cyclically: with j at 2 and i.size at 3, the next index is 0.
                ring.a((ring.j + 1) % ring.i.size)
                // When X is false, w grows by 1 per repeat. When X is set, it is cleared and the
                // animator is cancelled, given a 1332 ms duration and restarted.
                when (spinner.X) {
                    false -> {
                        spinner.w += 1.0f
                        return
                    }
                    true -> {
                        spinner.X = false
                        animator.cancel()
                        animator.duration = 1332
                        animator.start()
                        if (ring.n) {
                            ring.n = false
                        }
                        return
                    }
                }
            }
        }
    }
}
