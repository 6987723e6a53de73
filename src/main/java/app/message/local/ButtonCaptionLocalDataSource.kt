package app.message.local

import java.util.concurrent.ConcurrentHashMap

/** Remembers the captions of buttons seen in templates, so a later button reply (which carries only the id) can show them. */
class ButtonCaptionLocalDataSource {
    private val captions = ConcurrentHashMap<String, String>()

    fun saveCaption(buttonId: String, caption: String) {
        captions[buttonId] = caption
    }

    fun getCaption(buttonId: String): String? = captions[buttonId]
}
