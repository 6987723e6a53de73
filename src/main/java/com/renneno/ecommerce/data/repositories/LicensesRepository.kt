/*
 * Builds the AboutLibraries library list for the given context on the IO dispatcher, so the build
 * runs off the caller's thread before callers display it.
 */
package com.renneno.ecommerce.data.repositories

import android.content.Context
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LicensesRepository(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun getLibraries(): Libs {
        return withContext(ioDispatcher) {
            Libs.Builder().withContext(context).build()
        }
    }
}
