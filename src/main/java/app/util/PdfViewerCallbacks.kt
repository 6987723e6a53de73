package app.util

import app.pdfviewer.PdfViewerActions
import app.ui.lambda.TargetedCallback
import com.bhuvaneshw.pdf.a_2
import pdfviewer.listener.PdfViewerError
import pdfviewer.listener.PdfViewerListener

/** Registers a PDF viewer's callbacks (declared nowhere; written from `app/deliverypoints/CallbackLambda`'s PDF kind). */
object PdfViewerCallbacks {
    /** [onEvent] and [onTargetEvent] hear each error the viewer reports; [actions] becomes one of its listeners. */
    @JvmStatic
    fun register(viewer: a_2, onEvent: (Any?) -> Any?, onTargetEvent: TargetedCallback, actions: PdfViewerActions) {
        viewer.listeners.add(object : PdfViewerListener {
            override fun onError(error: PdfViewerError) {
                onEvent(error)
                onTargetEvent(error)
            }
        })
        viewer.listeners.add(actions)
    }
}
