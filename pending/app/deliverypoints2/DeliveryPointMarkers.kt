/*
 * Supplies a composable body that either draws a nearby-points section or places one map marker
 * per delivery point, with the branch fixed by kind at construction. The four-argument constructor
 * selects the section and the three-argument one selects the markers. In the marker branch one
 * icon is remembered from the point kind and shared by every marker. Each point keeps its own
 * remembered marker state and click handler, so the order of the items list decides which
 * remembered slots each point reads.
 */
package app.deliverypoints2

import app.events.IndexedAction
import app.maps.MapStateHolder
import app.runtime.Composer
import app.runtime.ComposerMarkers
import app.runtime.ComposerUtils
import app.ui5.MapMarkerUtils
import app.util.LazyListComposables
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import com.renneno.ecommerce.ui.modules.deliverypoints.search.NearbyPointsSection
import com.google.android.gms.maps.model.LatLng

class DeliveryPointMarkers private constructor(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val pointKind: DeliveryPointKind,
    @JvmField val onPointClick: Function1<*, *>,
) : Function2<Composer, Int, Unit> {

    constructor(
        list: List<*>,
        deliveryPointKind: DeliveryPointKind,
        function1: Function1<*, *>,
    ) : this(1, list, deliveryPointKind, function1)

    /**
     * The trailing Int is accepted but not stored; this constructor only fixes kind to 0.
     */
    constructor(
        function1: Function1<*, *>,
        deliveryPointKind: DeliveryPointKind,
        list: List<*>,
        i: Int,
    ) : this(0, list, deliveryPointKind, function1)

    override fun invoke(composer: Composer, changed: Int): Unit {

        when (kind) {
            0 -> {
                val changedFlags = ComposerUtils.updateChangedFlags(1)
                NearbyPointsSection(onPointClick, pointKind, items, composer, changedFlags)
            }
            else -> {
                // When the composer reports that the body cannot be skipped, the markers are
                // emitted; otherwise skipToGroupEnd is called and no marker code runs on this
                // pass.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var icon = composer.rememberedValue()
                    val empty = ComposerMarkers.EMPTY
                    // The EMPTY marker means nothing is stored in this slot yet, so the icon is
                    // built from pointKind.iconRes only on the first pass and reused after that.
                    if (icon === empty) {
                        icon = LazyListComposables.fromResource(pointKind.iconRes)
                        composer.updateRememberedValue(icon)
                    }
                    val markerIcon = (icon as MapStateHolder?)!!
                    // One marker per delivery point; the click handler is remembered per point and callback.
                    for (model in items as List<DeliveryPointUiModel>) {
                        val markerState =
                            MapMarkerUtils.rememberMarkerState(LatLng(model.latitude, model.longitude), composer, 0)
                        val onPointClick = this.onPointClick
                        // `or` instead of `||` makes both changed checks run on every pass, so
                        // each point always makes the same calls. A new handler is built when
                        // either the callback or the point differs, or when nothing is stored yet.
                        val changedInputs = composer.changed(onPointClick) or composer.changed(model)
                        var onClick = composer.rememberedValue()
                        if (changedInputs || onClick === empty) {
                            onClick = IndexedAction(6, onPointClick, model)
                            composer.updateRememberedValue(onClick)
                        }
                        MapMarkerUtils.Marker(
                            markerState, null, 0.0f, 0L, markerIcon, 0L, false,
                            onClick as Function1<*, *>, null, null, null, composer, 0
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
