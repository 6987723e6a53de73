package app.pdfviewer

import android.webkit.RenderProcessGoneDetail
import com.bhuvaneshw.pdf.a_2
import pdfviewer.listener.PdfViewerListener

/**
 * The PDF viewer's own listener (declared nowhere; written from `app/deliverypoints/CallbackLambda`, which passes kind 4):
 * kind 4 claims a crash of the viewer's render process, so that the app goes on without it.
 */
class PdfViewerActions(val viewer: a_2, val kind: Int) : PdfViewerListener {
    override fun onRenderProcessGone(detail: RenderProcessGoneDetail?): Boolean = kind == 4
}
