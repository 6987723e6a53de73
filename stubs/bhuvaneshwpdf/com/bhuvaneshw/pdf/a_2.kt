// Stand-in for the bhuvaneshw PDF viewer library (not served): the viewer view, with the members the app calls. It
// fetches the document, then draws its pages one under another with Android's own PdfRenderer; a failure is reported
// to the listeners.
package com.bhuvaneshw.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import app.webview.WebRequestInterceptor
import java.io.File
import java.net.URL
import pdfviewer.listener.PdfViewerError
import pdfviewer.listener.PdfViewerListener

open class a_2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** Set once the viewer's page helper is set up. */
    var d: Boolean = false

    val listeners: MutableList<PdfViewerListener> = mutableListOf()

    /** Asked in order for each request of the viewer; the first that claims a URL answers it. */
    val resourceLoaders: MutableList<WebRequestInterceptor> = mutableListOf()

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** The pages' zoom bounds, minimum and maximum (the pages are drawn at the viewer's width). */
    val pageScales = floatArrayOf(1f, 1f)

    fun setMinPageScale(scale: Float) { pageScales[0] = scale }

    fun setMaxPageScale(scale: Float) { pageScales[1] = scale }

    init {
        addView(ScrollView(context).apply { addView(pages) })
    }

    /** Loads the document at [url] (fetched off the main thread) and shows its pages; [onLoaded] gets their count. */
    fun load(url: String, onLoaded: (Int) -> Unit = {}) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val bytes = runCatching { URL(url).openStream().use { it.readBytes() } }
            main.post {
                bytes.mapCatching { onLoaded(show(it)) }.onFailure { error ->
                    listeners.forEach { it.onError(PdfViewerError(null, error.message, url, true)) }
                }
            }
        }.start()
    }

    private fun show(bytes: ByteArray): Int {
        val file = File.createTempFile("document", ".pdf", context.cacheDir)
        file.writeBytes(bytes)
        val count = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            pages.removeAllViews()
            val width = resources.displayMetrics.widthPixels
            for (index in 0 until renderer.pageCount) {
                renderer.openPage(index).use { page ->
                    val bitmap = Bitmap.createBitmap(width, maxOf(1, width * page.height / maxOf(1, page.width)), Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(context).apply { setImageBitmap(bitmap); adjustViewBounds = true })
                }
            }
            renderer.pageCount
        }
        file.delete()
        return count
    }
}
