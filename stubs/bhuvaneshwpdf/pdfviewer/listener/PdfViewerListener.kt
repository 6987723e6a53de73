// Stand-in for the bhuvaneshw PDF viewer library (not served): the viewer's listener, with the members the app calls.
package pdfviewer.listener

import android.webkit.RenderProcessGoneDetail

interface PdfViewerListener {
    fun onError(error: PdfViewerError) {}

    /** True when the listener handled the crash of the viewer's render process. */
    fun onRenderProcessGone(detail: RenderProcessGoneDetail?): Boolean = false
}
