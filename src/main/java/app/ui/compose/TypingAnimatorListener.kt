/*
 * Reacts to animator start and end according to type. Type 0 slides a SlideHost's primaryView back
 * when the animation ends, type 1 runs an ActionHandlerLambda when it ends, and any other type
 * only logs on start. Cancel and repeat do nothing for every type.
 */
package app.ui.compose

import ai.priledex.ui.view.PriledexTypingOnNativeAnimationView
import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Log
import app.compose.toggle.ActionHandlerLambda
import views.SlideHost

class TypingAnimatorListener(
    val type: Int,
    val listener: Any,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        when (type) {
            // Types 0 and 1 ignore start; every other type logs, and listener must then be a
            // PriledexTypingOnNativeAnimationView or the cast throws.
            0, 1 -> return
            else -> {
                Log.d(
                    "PriledexSdk",
                    "Animation start " + (listener as PriledexTypingOnNativeAnimationView).hashCode(),
                )
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        // Types other than 0 and 1 do nothing at end.
        when (type) {
            0 -> {
                // Returns primaryView to translationX 0 over 700 ms with no further listener
                // attached.
                val hideTypingAnimation =
                    ObjectAnimator.ofFloat((listener as SlideHost).primaryView, "translationX", 0f)
                hideTypingAnimation.duration = 700
                hideTypingAnimation.start()
                return
            }
            // MultiAnimatorListener type 0 attaches this type, so the lambda runs after that
            // listener's 700 ms slide finishes.
            1 -> {
                (listener as ActionHandlerLambda).invoke()
                return
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
