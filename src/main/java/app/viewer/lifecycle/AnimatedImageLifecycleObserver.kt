/*
 * Keeps an ImageView's drawable animating only while the lifecycle owner is started. onStart and
 * onStop set isStarted, then start or stop the drawable if it is Animatable. replaceDrawable stops
 * the old drawable before applying that state to the new one. Equality and hashCode depend only on
 * imageView, so two observers of one view compare equal.
 */
package app.viewer.lifecycle

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatedImageLifecycleObserver(val imageView: ImageView) : DefaultLifecycleObserver {
    private var isStarted = false

    private fun updateAnimationState() {
        (imageView.drawable as? Animatable)?.also {
            if (isStarted)
                it.start()
            else
                it.stop()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimationState()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimationState()
    }

    fun replaceDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimationState()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other is AnimatedImageLifecycleObserver)
            if (imageView == other.imageView)
                return true

        return false
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }
}
