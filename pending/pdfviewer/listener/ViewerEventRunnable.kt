/*
 * Turns one string payload from the viewer into a listener callback, with kind choosing how the
 * payload is read: as a link (0), as an editor type (1), as JSON editor state (2) or as a plain
 * message (any other value). Each branch that notifies reaches all listeners of owner.pdfViewer in
 * turn.
 */
package pdfviewer.listener

import org.json.JSONObject
import util.getBooleanOrFalse

// Forwards an event payload from the viewer to the registered listeners; kind selects the event

class ViewerEventRunnable(private val payload: String, private val owner: ViewerHost, private val kind: Int) : Runnable {

    /**
     * The two-argument form sets kind to 3, which has no branch of its own, so the payload goes
     * out through onMessage.
     */
    constructor(owner: ViewerHost, payload: String) : this(payload, owner, 3)

    override fun run() {
        when (kind) {
            0 -> {
                // Listeners are told of the link only when q_2.r returns false for the payload and
                // the viewer's own page address.
                if (!kotlin.text.q_2.r(payload, "https://pdfviewer-assets.bhuvaneshw" +
                    ".app/pdfviewer/com/bhuvaneshw/mozilla/pdfjs/pdf_viewer.html", false)
                ) {
                    owner.pdfViewer.listeners.forEach { it.onLinkClicked(payload) }
                }
            }

            1 -> {
                val editorType = payload.let {
                    // Names outside the six known ones are kept as Custom with the raw string, so
                    // an unknown type still reaches listeners.
                    when (it) {
                        "ink" -> PageDisplayType.Ink
                        "highlight" -> PageDisplayType.Highlight
                        "printed" -> PageDisplayType.Printed
                        "freetext" -> PageDisplayType.FreeText
                        "stamp" -> PageDisplayType.Stamp
                        "downloaded" -> PageDisplayType.Downloaded
                        else -> PageDisplayType.Custom(it)
                    }
                }
                // the editor is only touched for built-in editor types
                if (editorType !is PageDisplayType.Custom) owner.pdfViewer.editor
                owner.pdfViewer.listeners.forEach { it.onEditorTypeChanged(editorType) }
            }

            2 -> {
                // A payload that is not valid JSON makes this constructor throw JSONException
                // before any listener is called.
                val jo = JSONObject(payload)
                val state = PdfViewerState(
                    wasEditorHighlightToolActivated = getBooleanOrFalse("editorHighlightButton", jo),
                    wasEditorFreeTextToolActivated = getBooleanOrFalse("editorFreeTextButton", jo),
                    wasEditorInkToolActivated = getBooleanOrFalse("editorInkButton", jo),
                    wasEditorStampToolActivated = getBooleanOrFalse("editorStampButton", jo),
                )
                owner.pdfViewer.listeners.forEach {
                    it.onEditorStateChanged(state)
                }
            }

            else -> owner.pdfViewer.listeners.forEach { it.onMessage(payload) }
        }
    }
}
