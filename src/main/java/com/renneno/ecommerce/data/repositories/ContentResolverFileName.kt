package com.renneno.ecommerce.data.repositories

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The display name the provider gives for [uri], else the last segment of the uri.
 */
fun ContentResolver.getFileName(uri: Uri): String =
    query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        ?: uri.lastPathSegment.orEmpty()
