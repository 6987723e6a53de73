/*
 * Packs many unrelated one-argument lambdas into one Function1 whose kind, fixed at construction,
 * picks the branch that invoke runs. Each branch casts its argument to the type it expects, so a
 * mismatched argument makes the cast throw. Kinds 0–2 fill a FormatContainer with mime
 * combinations, 3 and 28 create or move a map camera, 5 tears down a MapFrameView, 19–26 extract
 * keys, values, ids or labels, and 27 builds a WebView. Kinds 13–17 throw, and 4, 6–12, 18 and any
 * unlisted kind just return Unit.
 */
package app.media

import app.ui.ambassadors.AmbassadorUiModel
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import app.maps.MapFrameView
import app.ui.rmareason.ClaimReasonUiModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import app.ui.avatar.ResourceUtils
import flagconfig.FlagConfig
import flags.Flag
import app.events.Identifiable
import listing.ListEntry
import maptags.MapTagData

/** Lambdas of the media and map screens, selected by [kind]. */
class MapLambdaFunction(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Ignores flagConfig and always selects kind 23, the Flag formatter.
     */
    constructor(flagConfig: FlagConfig) : this(23)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Kinds 0–2 differ only in the video mimes they register; each call adds
            // video-with-audio, video-only and audio-only combinations through
            // FormatContainer.addCombinations.
            0 -> {
                (o as FormatContainer).addCombinations(
                    listOf("video/x-vnd.on2.vp8", FormatMimes.vp9VideoMime),
                    FormatMimes.webmAudioMimes.value as List<String>
                )
                return Unit
            }
            1 -> {
                (o as FormatContainer).addCombinations(
                    listOf(FormatMimes.avcVideoMime, FormatMimes.hevcVideoMime, FormatMimes.av1VideoMime),
                    FormatMimes.mp4AudioMimes.value as List<String>
                )
                return Unit
            }
            2 -> {
                (o as FormatContainer).addCombinations(
                    listOf(FormatMimes.vp9VideoMime),
                    FormatMimes.webmAudioMimes.value as List<String>
                )
                return Unit
            }
            3 -> return CameraPositionState(o as CameraPosition)
            4 -> return Unit
            // Reads the MapTagData stored in the view's tag; this step clears that tag, so a
            // second run on the same view makes the cast throw, which means it runs once per view.
            5 -> {
                val view = o as MapFrameView
                val tagData = view.tag as MapTagData
                val componentCallbacks = tagData.componentCallbacks
                val lifecycleObserver = tagData.lifecycleObserver
                view.context.unregisterComponentCallbacks(componentCallbacks)
                // b is called with DESTROYED only when i is past INITIALIZED.
                if ((lifecycleObserver.i as Lifecycle.State) > Lifecycle.State.INITIALIZED) {
                    lifecycleObserver.b(Lifecycle.State.DESTROYED)
                }
                view.tag = null
                return Unit
            }
            6 -> return Unit
            7 -> return Unit
            8 -> return Unit
            9 -> return Unit
            10 -> return Unit
            11 -> return Unit
            12 -> return Unit
            // Kinds 13–17 never return: they throw what ResourceUtils.errorFor builds from o.
            13 -> throw ResourceUtils.errorFor(o)
            14 -> throw ResourceUtils.errorFor(o)
            15 -> throw ResourceUtils.errorFor(o)
            16 -> throw ResourceUtils.errorFor(o)
            17 -> throw ResourceUtils.errorFor(o)
            18 -> return Unit
            19 -> return (o as ListEntry).key
            20 -> return (o as ListEntry).value
            21 -> return (o as Identifiable).id
            22 -> {
                val item = o as Identifiable
                // An Identifiable of class Photo gives "item_Photo".
                return "item_${item::class.simpleName}"
            }
            23 -> {
                val flag = o as Flag
                // A flag named dark with value true gives 'dark' true.
                return "'" + flag.name() + "' " + flag.value()
            }
            24 -> return (o as AmbassadorUiModel).id
            25 -> return "ambassador"
            26 -> return (o as ClaimReasonUiModel).id
            27 -> {
                val webView = WebView(o as Context)
                // -1 is MATCH_PARENT, so the WebView fills its parent in both directions.
                webView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                val settings = webView.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                return webView
            }
            // Overwrites the camera with a fixed target at zoom 5.5, tilt 0 and bearing 0.
            28 -> {
                (o as CameraPositionState).position =
                    CameraPosition(LatLng(51.9194, 19.1451), 5.5f, 0.0f, 0.0f)
                return Unit
            }
            else -> return Unit
        }
    }
}
