package pdfviewer.listener

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/** The game page's chrome client (WebViewLambda's game mode, kind 1): what the page writes to its console goes to the callback. */
class ProgressWebChromeClient(val kind: Int, val callback: Function1<Any?, Unit>) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        callback.invoke(consoleMessage.message())
        return true
    }
}
