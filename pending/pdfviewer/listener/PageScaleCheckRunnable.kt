package pdfviewer.listener

/**
 * Runs the callback unless the viewer's current page scale and scale value
 * still equal the given ones.
 */
internal class PageScaleCheckRunnable(
    private val callback: PageScaleTask,
    private val viewer: ViewerHost,
    private val scale: Float,
    private val scaleValue: String) : Runnable {

    /**
     * Skips only when both values still match. A change in either one runs the callback.
     */
    override fun run() {
        if (viewer.pdfViewer.currentPageScale == scale
            && viewer.pdfViewer.currentPageScaleValue == scaleValue) return
        callback.run()
    }
}
