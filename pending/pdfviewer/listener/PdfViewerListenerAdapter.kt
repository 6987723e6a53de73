/*
 * Adapts a plain ActionMode.Callback into a Callback2 for the viewer and also acts as a
 * PdfViewerListener. Action mode calls pass through to the delegate with one addition: when the
 * mode is destroyed, the viewer's page script is told first that the context menu is gone. Of the
 * listener events, only page navigation does anything; the rest have empty bodies.
 */
package pdfviewer.listener

import android.graphics.Rect
import android.net.Uri
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.util.WebViewScripts
import com.bhuvaneshw.pdf.PdfViewer.PageAlignMode
import com.bhuvaneshw.pdf.PdfViewer.PageRotation
import com.bhuvaneshw.pdf.PdfViewer.PageScrollMode
import com.bhuvaneshw.pdf.PdfViewer.PageSpreadMode
import com.bhuvaneshw.pdf.a_2

internal class PdfViewerListenerAdapter(
    private val delegate: ActionMode.Callback,
    private val viewer: a_2
) : ActionMode.Callback2(), PdfViewerListener {

    /**
     * Passes the requested page unchanged to a static helper, together with the wrapped viewer; no
     * bounds check is made here.
     */
    override fun navigateToPage(page: Int) {
        a_2.l(viewer, page)
    }

    /**
     * Page changes and scroll positions are received but not stored, so this object keeps no state
     * beyond its two constructor values.
     */
    override fun onPageChanged(page: Int) {}
    override fun onScrolled(x: Int, y: Int, isUserInitiated: Boolean) {}

    /**
     * Always returns false and never invokes the callback, so this listener answers no file
     * chooser request.
     */
    override fun onShowFileChooser(callback: ValueCallback<Array<Uri?>?>?, params: WebChromeClient.FileChooserParams?): Boolean {
        return false
    }

    override fun onException(exception: Exception) {}
    override fun onLinkClicked(link: String) {}
    override fun onMessage(message: String) {}
    override fun onError(error: PdfViewerError) {}
    override fun onDisplayTypeChanged(type: PageDisplayType) {}
    override fun onStateChanged(state: PdfViewerState) {}
    override fun onSearchComplete() {}
    override fun onPdfBytesReady(pdfAsBytes: ByteArray) {}
    override fun onPropertiesChanged(properties: PdfViewerProperties) {}
    /**
     * Also always returns false; the detail is not read.
     */
    override fun onRenderProcessGone(detail: RenderProcessGoneDetail?): Boolean {
        return false
    }

    override fun onSpreadModeChanged(spreadMode: PageSpreadMode) {}
    override fun onPageRotationChanged(rotation: PageRotation) {}
    override fun onScaleChanged(scale: Float) {}
    override fun onTextSelectionChanged(hasSelection: Boolean) {}
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        viewer.editor

        // The delegate's result decides whether the action mode starts, so a false from the
        // delegate cancels the mode here as well.
        return delegate.onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = delegate.onPrepareActionMode(mode, menu)
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = delegate.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode?) {
        viewer.editor
        // Tells the page script that the context menu is no longer shown
        WebViewScripts.evaluate(viewer.webView, WebViewScripts.buildCall("isContextMenuActive", arrayOf<Any?>(false), null))
        // The page script is updated before the delegate runs its own cleanup for the same mode.
        delegate.onDestroyActionMode(mode)
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        // A plain Callback has no content-rect hook, so only a Callback2 delegate can set outRect.
        // Otherwise the base Callback2 behaviour fills it with the whole view's bounds.
        if (delegate is ActionMode.Callback2) {
            delegate.onGetContentRect(mode, view, outRect)
        } else {
            super.onGetContentRect(mode, view, outRect)
        }
    }

    override fun onScrollModeChanged(scrollMode: PageScrollMode) {}
    override fun onReady() {}
    override fun onPageLoaded(page: Int) {}
    override fun onInitialized() {}
    override fun onTap() {}
    override fun onLongPress() {}
    override fun onToolbarVisibilityChanged(visible: Boolean) {}
    override fun onViewportChanged(zoom: Float, x: Float, y: Float) {}
    override fun onViewportAnimated(zoom: Float, x: Float, y: Float) {}
    override fun onFlagsChanged(oldFlags: Boolean, newFlags: Boolean) {}
    override fun onZoomLimitChanged(requestedLimit: ZoomLimit, appliedLimit: ZoomLimit) {}
    override fun onPageSizeChanged(width: Int, height: Int) {}
    override fun onPageAlignChanged(requestedMode: PageAlignMode, appliedMode: PageAlignMode) {}
    override fun onLoadingStateChanged(loading: Boolean) {}
    override fun onClosed() {}
    override fun onZoomChanged(zoom: Float) {}
    override fun onLoadStarted() {}
    override fun onMinZoomChanged(minZoom: Float) {}
    override fun onDocumentRendered() {}
}
