/*
 * Loads the library and license data bundled in the "aboutlibraries" raw resource, parses it and
 * returns the libraries sorted and with duplicates removed. The JSON text is kept in field b of
 * the m40.b_2 object. If no text is there, the method throws IllegalStateException. A failure
 * while parsing only logs and falls back to empty lists. Licenses are parsed first and keyed by
 * their f field, so the library parsing step can receive that map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.renneno.ecommerce.data.repositories

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import app.util.oc_2

internal class LicensesRepositoryGetLibraries2 internal constructor(
    val repository: LicensesRepository,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<List<n40.i_2>>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<List<n40.i_2>>): Any? {
        return (create(p1, p2) as LicensesRepositoryGetLibraries2).invokeSuspend(
            Result.success(Unit),
        )
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LicensesRepositoryGetLibraries2(repository, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val platformContext = m40.b_2()

        // Library data bundled as the "aboutlibraries" raw resource
        val context = repository.context
        val resources = context.resources
        val packageName = context.packageName
        // getIdentifier returns 0 when no such resource exists. openRawResource then throws, and
        // the catch below logs the problem instead of failing.
        val values = resources.getIdentifier("aboutlibraries", "raw", packageName)
        try {
            val inputStream = resources.openRawResource(values)
            val inputStreamReader = InputStreamReader(inputStream, Charsets.UTF_8)
            val bufferedReader = BufferedReader(inputStreamReader, 8192)
            // use closes the reader, and with it the underlying stream, after the whole text is
            // read.
            val data = bufferedReader.use { it.readText() }
            platformContext.b = data
        } catch (e: Throwable) {
            Log.e(
                "AboutLibraries",
                "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ",
            )
            println("Could not retrieve libraries")
        }
        // A null here throws, for example when reading failed and nothing else set the field.
        val json = platformContext.b
            ?: throw IllegalStateException(
                """Please provide the required library data via the available APIs.
Depending on the platform this can be done for example via `Libs.Builder().withJson()`.
For Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.
When using compose or other parent modules, please check their corresponding APIs.""",
            )

        val parsed = try {
            val meta = JSONObject(json)

            val licensesWithoutLibs: List<n40.l_2> =
                oc_2.b(meta.getJSONObject("licenses"), ku.a_2(20))
            // associateBy keeps the last license when several share the same f value.
            val licenses = licensesWithoutLibs.associateBy { it.f }

            val libNames: List<n40.i_2> =
                oc_2.a(meta.getJSONArray("libraries"), o40.a_2(licenses, 0))
            ey.a_2(libNames, licensesWithoutLibs)
        } catch (e: Throwable) {
            Log.e("AboutLibraries", "Failed to parse the meta data *.json file: " + e)
            ey.a_2(
                emptyList<n40.i_2>(),
                emptyList<n40.l_2>(),
            )
        }

        val libNames = parsed.e as List<n40.i_2>
        val licenses = parsed.i as List<n40.l_2>
        // The list is ordered with the Comparator built by a50.z_2(18) before duplicates are
        // removed, so sort order decides which duplicate survives.
        val libraries = libNames.sortedWith(a50.z_2(18))
        m40.d_2(libraries, licenses.toSet())

        // Keeps the first entry of each duplicate
        return libraries.distinctBy { it.c }
    }
}
