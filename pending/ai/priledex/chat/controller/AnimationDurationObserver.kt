/*
 * Ignoring its Unit argument, launches PostAnimationCoroutine in the fragment's view lifecycle
 * scope, so it is cancelled with the view, passing a duration read from the chat list's item
 * animator.
 */
package ai.priledex.chat.controller

import androidx.lifecycle.lifecycleScope
import app.chat2.ChatFragment
import databinding.ZowieFragmentChatBinding
import kotlinx.coroutines.launch

class AnimationDurationObserver(private val fragment: ChatFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val binding = fragment.binding as ZowieFragmentChatBinding
        // Uses 120 when the chat list has no item animator set.
        val animationDuration = binding.chatList.itemAnimator?.c ?: 120L

        fragment.viewLifecycleOwner.lifecycleScope.launch {
                PostAnimationCoroutine(animationDuration, fragment)()
        }
    }
}
