/*
 * Implements many unrelated one-argument lambdas in one class: the kind fixed at construction
 * picks one branch, and invoke casts the incoming value to the type that branch expects, so a
 * value of the wrong type throws a cast exception. Several kinds share a body (5 and 14; 7, 8 and
 * 20; 13 and 16), many ignore the value and return Unit, and any kind outside 0 to 28 returns
 * true.
 */
package app.nav.reviews

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.datastore.core.CorruptionException
import org.json.JSONObject

// Shared implementation of several small lambdas; kind selects the body.
class LambdaDispatcher(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // This is the same two-column span that CartUpsellGridBuilder gives its headers.
            0 -> GridItemSpan(2)
            1 -> Unit
            2 -> {
                // The exception is logged at warning level before r30.f_2.b is returned.
                val exception = value as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
                r30.f_2.b
            }
            3 -> {
                val json = value as JSONObject
                val name = ty.pc_2.a("name", json)
                val organisationUrl = ty.pc_2.a("organisationUrl", json)
                n40.c_2(name, organisationUrl)
            }
            4 -> {
                val json = value as JSONObject
                // getString throws JSONException when either key is missing, so this branch needs
                // both fields.
                val platform = json.getString("platform")
                val url = json.getString("url")
                n40.f_2(platform, url)
            }
            5 -> {
                androidx.compose.ui.semantics.f_2.i(value as o7.t_2, 0)
                Unit
            }
            6 -> Unit
            7 -> {
                androidx.compose.ui.semantics.f_2.c(value as o7.t_2)
                Unit
            }
            8 -> {
                androidx.compose.ui.semantics.f_2.c(value as o7.t_2)
                Unit
            }
            // Returns the argument itself; null or a non-Int value throws.
            9 -> value as Int
            10 -> Unit
            11 -> {
                androidx.compose.ui.semantics.f_2.f(value as o7.t_2, o7.k_2(n4.k0_2(16), n4.k0_2(16)))
                Unit
            }
            12 -> Unit
            13 -> {
                androidx.compose.ui.semantics.f_2.k(value as o7.t_2)
                Unit
            }
            14 -> {
                androidx.compose.ui.semantics.f_2.i(value as o7.t_2, 0)
                Unit
            }
            15 -> true
            16 -> {
                androidx.compose.ui.semantics.f_2.k(value as o7.t_2)
                Unit
            }
            17 -> {
                (value as o7.t_2).b(androidx.compose.ui.semantics.d_2.x, Unit)
                Unit
            }
            18 -> Unit
            19 -> {
                // Keyframes for a full turn in quarter steps, holding each step before moving on.
                val config = value as l4.b0_2
                // The entries come in pairs at the same angle: 90 at 300 and 1500, then 180 at
                // 1800 and 3000, and so on. Each move therefore spans 300 and each hold 1200, and
                // the last entry lands on 6000, the value set here.
                config.a = 6000
                // Only the entry returned by this first call gets its b set.
                config.a(90.0f, 300).b = q5.w_2.b
                config.a(90.0f, 1500)
                config.a(180.0f, 1800)
                config.a(180.0f, 3000)
                config.a(270.0f, 3300)
                config.a(270.0f, 4500)
                config.a(360.0f, 4800)
                config.a(360.0f, 6000)
                Unit
            }
            20 -> {
                androidx.compose.ui.semantics.f_2.c(value as o7.t_2)
                Unit
            }
            21 -> Unit
            22 -> Unit
            23 -> {
                // Needs at least three numeric entries: [1, 0.5, 2] is passed on as 1.0f, 0.5f and
                // 2.0f, while a shorter list throws IndexOutOfBoundsException.
                val list = value as List<*>
                o5.h7_2((list[0] as Number).toFloat(), (list[1] as Number).toFloat(),
                        (list[2] as Number).toFloat())
            }
            24 -> (value as Pair<*, *>).first as String
            25 -> od.f_2.a_2()
            26 -> Unit
            27 -> {
                val node = value as r5.v0_2
                val context = r5.i_2.t(node, androidx.compose.ui.platform.h_2.b) as Context
                // Leanback marks an Android TV device.
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    p4.b_2.c
                } else {
                    p4.e_2.b
                }
            }
            28 -> Unit
            else -> true
        }
    }
}
