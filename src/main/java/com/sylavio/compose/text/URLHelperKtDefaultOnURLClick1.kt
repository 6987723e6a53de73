/*
 * Opens a URL in whichever activity handles a view intent, tagging the intent with this app's
 * package name as the browser application id. If no activity can handle it, it logs a warning
 * instead of throwing.
 */
package com.sylavio.compose.text

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.util.Log

internal class URLHelperKtDefaultOnURLClick1(
    private val context: Context
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Log.w("AnnotatedText", "Activity was not found for intent, $intent")
        }
    }
}
