// Stand-in for the bhuvaneshw PDF viewer library (not served): an error the viewer's web client reports to its listeners.
package pdfviewer.listener

data class PdfViewerError(
    val errorCode: Int?,
    val description: String?,
    val failingUrl: String?,
    val isForMainFrame: Boolean?,
)
