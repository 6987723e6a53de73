/*
 * Adapts three optional lambdas to the full PdfViewerListener interface. onExceptionRaised,
 * onPageChanged and onLinkClicked invoke their matching callback through a safe call, so a null
 * callback turns that event into a no-op. Every other method has an empty body or returns false.
 * Callers can therefore pass only the events they need, and the adapter keeps nothing beyond the
 * three constructor references.
 */
package pdfviewer.listener

import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import com.bhuvaneshw.pdf.PdfViewer.PageAlignMode
import com.bhuvaneshw.pdf.PdfViewer.PageRotation
import com.bhuvaneshw.pdf.PdfViewer.PageScrollMode
import com.bhuvaneshw.pdf.PdfViewer.PageSpreadMode

/**
 * Implementation of [PdfViewerListener] that forwards page changes, errors and link clicks
 * to the given callbacks and ignores all other events.
 */
internal class ViewerListenerAdapter(private val onPageChangedCallback: ((Int) -> Unit)?,
                                     private val onErrorCallback: ((Exception) -> Unit)?,
                                     private val onLinkCallback: ((String) -> Unit)?,
) : PdfViewerListener {
     /**
     * Called on error
     * @param exception The raised exception
     */
    override fun onExceptionRaised(exception: Exception) {
        // The exception is passed on unchanged and is neither logged nor rethrown here, so with a
        // null callback the error is dropped.
        onErrorCallback?.invoke(exception)
    }

    /**
     * Called when page has been changed
     * @param pageNumber The current page number
     */
    override fun onPageChanged(pageNumber: Int) {
        onPageChangedCallback?.invoke(pageNumber)
    }

    /**
     * Called when the viewer sends a message
     *
     * @param message The message received
     */
    override fun onMessage(message: String) {
    }

    override fun onPageRangeChanged(
        startPage: Int,
        endPage: Int,
    ) {
    }

    override fun onPageCompleted() {}

    override fun onPageRendered(pageNumber: Int) {}

    override fun onPageRotationChanged(rotation: PageRotation) {}

    override fun onEditorStateChanged(state: PdfViewerState) {}

    override fun onEditorTypeChanged(type: PageDisplayType) {}
    override fun onSidebarToggled(open: Boolean) {}

    override fun onPagesInitialized() {}

    override fun onScaleChanged(scale: Float) {}

    override fun onScaleRangeChanged(min: Float, max: Float, currentScale: Float) {}

    override fun onScrollPositionChanged(x: Int, y: Int, isHorizontal: Boolean) {}

    override fun onScrollRangeChanged(min: Float, max: Float, currentPosition: Float) {}

    override fun onRotationChanged(rotation: Float) {}

    override fun onZoomChanged(zoom: Float) {}

    override fun onPageAlignChanged(
        requestedMode: PageAlignMode,
        appliedMode: PageAlignMode,
    ) {}

    override fun onScrollModeChanged(scrollMode: PageScrollMode) {}

    override fun onSpreadModeChanged(spreadMode: PageSpreadMode) {}

    override fun onReadyStateChanged(ready: Boolean) {}

    override fun onLoadingStarted() {}

    override fun onDocumentPropertiesLoaded(properties: PdfDocumentProperties) {}

    override fun onLoadComplete() {}

    override fun onLoadError(error: PdfViewerError) {}

    override fun onLinkClicked(link: String) {
        // Every link string reaches the callback unfiltered; any filtering happens before this
        // method is called.
        onLinkCallback?.invoke(link)
    }

    override fun onDocumentClosed() {}

    override fun onViewerReset() {}

    override fun onLimitChanged(requestedLimit: ZoomLimit, appliedLimit: ZoomLimit) {}

    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        // Declines the request by returning false; filePathCallback is never invoked or stored
        // here.
        return false
    }

    override fun onDocumentSaved(pdfAsBytes: ByteArray) {}

    override fun onRenderProcessGone(detail: RenderProcessGoneDetail): Boolean {
        // Returns false no matter what the detail says about the lost render process.
        return false
    }

    override fun onFindStateChanged(isActive: Boolean, isSearching: Boolean) {}

    override fun onFindResultChanged(found: Boolean) {}
    override fun onPagesCountChanged(totalPages: Int) {}
    override fun onDocumentLoaded() {}
    override fun onDocumentLoadStarted() {}
}
