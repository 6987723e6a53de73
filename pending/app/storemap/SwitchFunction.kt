/*
 * Bundles unrelated single-argument functions behind one class, with caseId choosing which body
 * runs and what it returns. The cases include camera setup, filtering of text-processing
 * activities, restoring saved state, grid spans, navigation options, string formatting and QR
 * colour setup. Some cases build further instances of this class and call into them: case 16 hands
 * a SwitchFunction(17) to popUpTo, and case 28 runs the else body directly. Case 12 reads an
 * observer list under the lock on e6.l_2.c, the lock EventForwarder case 20 also takes. Cases 13,
 * 18 and 22 only cast p and return Unit, so their sole effect is a ClassCastException when given
 * the wrong type.
 */
package app.storemap

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.renneno.ecommerce.data.api.models.FlareonError
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import pl.com.renneno.ecommerce.R
import app.compose.lambda.SearchIntentUiModel
import theme.QrCodeColors
import java.io.File
import java.util.ArrayList

class SwitchFunction(val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when(caseId) {
            0 -> {
                p as CameraPositionState
                // CameraPosition takes target, zoom, tilt and bearing in that order, so this sets
                // zoom level 5 with no tilt or rotation. Assigning position replaces the camera
                // directly rather than animating to it.
                p.position = CameraPosition(LatLng(51.9194, 19.1451), 5f, 0f, 0f)
                return Unit
            }
            1 -> {
                p as String
                return p
            }
            2 -> {
                p as Context
                // Own activities always qualify; others only when exported and their permission is held
                return p
                    .packageManager
                    .queryIntentActivities(
                        Intent().setAction(Intent.ACTION_PROCESS_TEXT)
                            .setType("text/plain"),
                        /* flags = */
                        0
                    )
                    .filterTo(ArrayList()) {
                        // The elvis default means an exported activity that declares no permission
                        // passes. An exported activity whose permission is not granted is dropped,
                        // and a non-exported activity from another package is always dropped.
                        it.activityInfo.packageName == p.packageName || (
                                it.activityInfo.exported && it.activityInfo.permission?.let { permission ->
                                    p.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                                } ?: true
                                )
                    }
            }
            3 -> {
                // Rebuilds the state with its value passed through the inner saver's restore function
                val innerSaver = v7.u_2.d
                p as MutableState<*>
                // The policy read below exists only on SnapshotMutableState, so any other
                // MutableState is rejected here with IllegalArgumentException.
                require(p is SnapshotMutableState<*>)
                // A null value is kept as null without calling the restore function, so that
                // function only ever sees non-null input.
                val restored = if (p.value != null) {
                    (innerSaver.i as Function1<Any?, Any?>).invoke(p.value!!)
                } else {
                    null
                }
                // Reusing the original mutation policy keeps the rebuilt state's change detection
                // the same as the source state's.
                return mutableStateOf(restored, p.policy as SnapshotMutationPolicy<Any?>)
            }
            4 -> {
                p as Map<Any?, Any?>
                return d6.e_2(p)
            }
            5 -> {
                return p
            }
            6 -> {
                p as File
                // canonicalFile resolves relative segments and symbolic links, so different
                // spellings of one location give the same path string. It can throw IOException.
                return androidx.datastore.core.h_2(p.canonicalFile.absolutePath)
            }
            7 -> {
                p as qe.c_2
                return p.c1()
            }
            8 -> {
                p as qe.c_2
                return buildSet {
                    // One element is added each time c1() returns true. toInt keeps only the low
                    // 32 bits of the long, and repeated values collapse because the result is a
                    // set.
                    while (p.c1()) {
                        add(p.getLong(0).toInt())
                    }
                }
            }
            9 -> {
                p as dh.h_2
                // If the lookup yields null, checkNotNull throws IllegalStateException with a
                // message naming the resource id.
                return checkNotNull(uy.w_2.a(p.a, R.drawable.img_product_placeholder)) {
                    "Invalid resource ID: ${R.drawable.img_product_placeholder}"
                }
                    .let { drawable -> pg.q_2.c(drawable) }
            }
            10 -> {
                p as FlareonError
                // Calling toString on a nullable message turns a null message into the text "null"
                // instead of failing.
                return p.message.toString()
            }
            11 -> {
                p as String
                // An empty string is returned unchanged, since replaceFirstChar only calls the
                // lambda when a first character exists.
                return p.replaceFirstChar { kotlin.text.a_2.c(it) }
            }
            12 -> {
                // Notifies every registered observer under the shared lock
                synchronized(e6.l_2.c) {
                    val observers = e6.l_2.i as List<*>
                    // The range is fixed from the list size at loop start, and every observer runs
                    // while the lock is still held.
                    for (index in 0 until observers.size) {
                        (observers[index] as Function1<Any?, Any?>).invoke(p)
                    }
                }
                return Unit
            }
            13 -> {
                p as androidx.compose.runtime.snapshots.a_2
                return Unit
            }
            14 -> {
                p as ec0.j_2
                val sharedInstance = ec0.h_2.X
                return z20.d_2.f(p.a)
            }
            15 -> {
                p as ec0.j_2
                return true
            }
            16 -> {
                p as NavOptionsBuilder
                // The builder from case 17 sets inclusive, so the back stack is popped through
                // filters_dashboard_fragment and that destination is removed as well.
                p.popUpTo(
                    /* id = */
                    R.id.filters_dashboard_fragment,
                    /* popUpToBuilder = */
                    SwitchFunction(17) as PopUpToBuilder.() -> Unit
                )
                return Unit
            }
            17 -> {
                p as PopUpToBuilder
                p.inclusive = true
                return Unit
            }
            18 -> {
                p as OnBackPressedCallback
                return Unit
            }
            19 -> {
                p as String
                return p.replaceFirstChar { kotlin.text.a_2.c(it) }
            }
            20 -> {
                p as LazyGridItemSpanScope
                // Cases 20 and 23 to 26 all make the item span two grid columns, whatever the
                // scope's line span is.
                return GridItemSpan(2)
            }
            21 -> {
                return "Product"
            }
            22 -> {
                p as SearchIntentUiModel
                return Unit
            }
            23 -> {
                p as LazyGridItemSpanScope
                return GridItemSpan(2)
            }
            24 -> {
                p as LazyGridItemSpanScope
                return GridItemSpan(2)
            }
            25 -> {
                p as LazyGridItemSpanScope
                return GridItemSpan(2)
            }
            26 -> {
                p as LazyGridItemSpanScope
                return GridItemSpan(2)
            }
            27 -> {
                p as Map.Entry<*, *>
                // An entry with key "a" and value 1 becomes "a=1", and null keys or values print
                // as "null".
                return "${p.key}=${p.value}"
            }
            28 -> {
                p as s50.b_2
                // Case 29 is the else branch; here it runs on a new s50.a_2 built around p.a, and
                // case 28 returns Unit without keeping that wrapper.
                val colorsBlock = SwitchFunction(29)
                colorsBlock.invoke(s50.a_2(p.a))
                return Unit
            }
            else -> {
                p as s50.a_2
                // Replaces the first and then the second brush of the color set with solid ones
                val options = p.a
                options.e = r50.j_2.a(options.e as r50.j_2, r50.v_2(QrCodeColors.primaryColor), null, 14)
                // This call reads options.e after the first assignment, so the primary brush set
                // just above is carried into the second replacement.
                options.e = r50.j_2.a(options.e as r50.j_2, null, r50.v_2(QrCodeColors.secondaryColor), 13)
                return Unit
            }
        }
    }
}
