package animation

import ai.priledex.ui.view.PriledexTypingOnNativeAnimationView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import kotlin.jvm.internal.Ref

/** The typing dots' set cancelled (the view detached): raises the flag, so the restarting listener stops the loop. */
internal class CancelDotsListener(
    private val view: PriledexTypingOnNativeAnimationView,
    private val isCancelled: Ref.BooleanRef,
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        Log.d("PriledexSdk", "Animation cancel " + view.hashCode())
        isCancelled.element = true
    }
}
