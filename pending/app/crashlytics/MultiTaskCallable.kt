/*
 * Runs one of eight jobs chosen by kind and returns that job's own result. The jobs check and
 * remove a crash marker file, decode a byte stream, defer to a supplier, read a JSON cache file
 * under a lock, fetch settings over HTTP, wrap a list in a query map, return an asset descriptor,
 * or hand out sequential alarm ids. The return type differs by branch, so a caller must know which
 * kind it built. Expected failures are mapped to null in the cache and settings jobs, while other
 * exceptions pass through to the caller of call.
 */
package app.crashlytics

import android.content.res.AssetFileDescriptor
import android.util.Log
import androidx.work.impl.WorkDatabase
import com.renneno.ecommerce.util.ProxyRetrofitQueryMap
import decoding.ResultDecoder
import http.HttpGetRequest
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject
import persistence.CachedEntry
import persistence.JsonFileCache
import results.ResultSupplier
import scheduling.IdGenerator
import settings.SettingsRequestBuilder
import storage.FileStore
import streams.StreamReader
import support.Preference
import support.SettingsHolder

class MultiTaskCallable(val kind: Int, val target: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            // Reports whether the previous run crashed, removing the crash marker when it is found.
            0 -> {
                val task = (target as PreferencesRepository).controller
                com.google.firebase.crashlytics.internal.concurrency.a_2.a()
                val marker = task.c
                val index = marker.fileStore as FileStore
                val fileName = marker.fileName as String
                // The marker is the file named fileName inside the store's directory, and whether
                // it exists alone picks the branch.
                if (!File(index.directory as File, fileName).exists()) {
                    val m = task.e()
                    return m != null && task.j.c(m)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null)
                    }
                    val markerStore = marker.fileStore as FileStore
                    // The result of delete is ignored, so true is returned even if removal fails.
                    File(markerStore.directory as File, fileName).delete()
                    return true
                }
            }

            // The whole stream is read first and then decoded with a null second argument.
            1 -> return ResultDecoder.decode(StreamReader.read(target as ByteArrayInputStream), null)

            2 -> return (target as ResultSupplier).get()

            3 -> {
                val cache = target as JsonFileCache
                // Locking the cache instance serializes this read with any other code that
                // synchronizes on the same object.
                synchronized(cache) {
                    var entry: CachedEntry? = null
                    var stream: FileInputStream? = null
                    try {
                        stream = cache.context.openFileInput(cache.fileName)
                        // The buffer is sized from available() and filled by one read call before
                        // being parsed as UTF-8 JSON.
                        val available = stream.available()
                        val bytes = ByteArray(available)
                        stream.read(bytes, 0, available)
                        entry = CachedEntry.fromJson(JSONObject(String(bytes, Charsets.UTF_8)))
                    } catch (e: JSONException) {
                        // A malformed file yields no entry.
                    } catch (e: FileNotFoundException) {
                        // A missing file yields no entry.
                    } finally {
                        // Closing in finally covers success and both caught exceptions; any other
                        // exception still propagates after the close.
                        stream?.close()
                    }
                    return entry
                }
            }

            4 -> {
                val preferencesRepository = (target as SettingsHolder).controller
                    as com.google.firebase.crashlytics.internal.settings.a_2
                val requestBuilder = preferencesRepository.f
                val requestData = preferencesRepository.b
                val url = requestBuilder.url
                var recyclerView: JSONObject? = null
                com.google.firebase.crashlytics.internal.concurrency.a_2.b()
                try {
                    // The query parameters are built once and used both for the request and for
                    // the verbose log line.
                    val queryParams = SettingsRequestBuilder.buildQueryParams(requestData)
                    val request = HttpGetRequest(url, queryParams)

                    // The fixed User-Agent and token headers are set first, and the request data
                    // then adds its own headers.
                    request.header("User-Agent", "Crashlytics Android SDK/" + "20.0.5")
                    request.header(
                        "X-CRASHLYTICS-DEVELOPER-TOKEN",
                        "YOUR_CRASHLYTICS_DEVELOPER_TOKEN"
                    )
                    SettingsRequestBuilder.applyHeaders(request, requestData)
                    val str = "Requesting settings from $url"
                    // Each message is logged only when the tag is loggable at its level, 3 for
                    // debug and 2 for verbose.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", str, null)
                    }
                    val str2 = "Settings query params were: $queryParams"
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", str2, null)
                    }
                    // Only an IOException is caught, leaving the result null; other exceptions
                    // from execute or parseResponse propagate.
                    recyclerView = requestBuilder.parseResponse(request.execute())
                } catch (e: IOException) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e)
                }
                return recyclerView
            }

            5 -> {
                // The whole list is stored under the single key "skus[]" in an insertion-ordered
                // map.
                val queryParams = LinkedHashMap<String, Any?>(mapOf("skus[]" to (target as List<*>)))
                return ProxyRetrofitQueryMap(queryParams)
            }

            6 -> return target as AssetFileDescriptor

            // Hands out the stored alarm id and stores the next one, wrapping to 0 after Int.MAX_VALUE.
            else -> {
                val workDatabase = (target as IdGenerator).workDatabase as WorkDatabase
                val next = workDatabase.z().getLongValue("next_alarm_manager_id")
                val idx = next?.toInt() ?: 0
                // Example: a stored 5 returns 5 and stores 6; a stored Int.MAX_VALUE returns it
                // and stores 0; no stored value returns 0 and stores 1.
                val newId = if (idx != Int.MAX_VALUE) idx + 1 else 0
                workDatabase.z().insertPreference(Preference(newId.toLong(), "next_alarm_manager_id"))
                // The caller gets the value read before the increment, not newId.
                return idx
            }
        }
    }
}
