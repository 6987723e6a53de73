/*
 * Ties a ChatSession to a lifecycle: start sets selectedFile to true and calls close(), and stop
 * sets it to false and cancels and clears any reconnect job.
 */
package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.ChatSession

internal class ViewModelLifecycleObserver(
    private val viewModel: ChatSession,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        viewModel.selectedFile.value = true
        viewModel.close()
    }

    override fun onStop(owner: LifecycleOwner) {
        viewModel.run {
            selectedFile.value = false
            reconnectJob?.cancel()
            reconnectJob = null
        }
    }
}
