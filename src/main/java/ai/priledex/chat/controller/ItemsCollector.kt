/*
 * Collects MIME types for every configured upload file type and sends them as one picker event,
 * after recording contact time.
 */
package ai.priledex.chat.controller

import app.chat2.AttachmentPicker
import app.chat2.ChatFragment
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.util.Checks.mimeTypesOf

// Requests the attachment picker for the allowed MIME types
class ItemsCollector(val viewModel: ChatFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.viewModelDelegate.value.apply {
            updateLastContactTimestamp()
            val mimeTypes = uploadFileTypes.flatMap { fileType ->
                val group = mimeTypesOf(fileType)
                (listOf(group.primary) + group.others).map { it.d }
            }
            // The trySend result is ignored, so an event the channel cannot take is dropped.
            events.trySend(AttachmentPicker(mimeTypes))
        }
    }
}
