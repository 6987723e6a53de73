/*
 * Reacts to attachment errors for a chat fragment by showing a short toast with the configured
 * file-limit message when the file limit is reached.
 */
package ai.priledex.chat.controller

import android.widget.Toast
import app.chat2.ChatFragment
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ToastMessageHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<AttachmentError, Unit> {
    override fun invoke(error: AttachmentError) {
        // The bound receiver must be a ChatFragment, or the cast throws ClassCastException.
        val fragment = receiver as ChatFragment
        when (error) {
            AttachmentError.FileLimitReached -> {
                val message = fragment.stringsConfigProvider.get().fileLimitMessage
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
