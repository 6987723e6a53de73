/*
 * Supplies one composable body per kind for store and list screens. Most kinds forward items and
 * onStoreClick, with updated changed flags, to a function in StoreMapComposables. Kinds 3 and 9
 * place one map marker per store, sharing a single icon that is built from the store marker
 * drawable on the first pass. Each store gets a remembered marker state and click handler in list
 * order. Kind 9 also skips stores whose coordinate strings do not parse, and wraps each store in a
 * replace group so the marker and no-marker cases keep separate slot groups.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.deliverypoints2

import app.deliverypoints2.StoreMapComposables.TechnologiesSection
import com.google.android.gms.maps.model.BitmapDescriptor as MapStateHolder
import app.navigation.ProductStoreUiModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerMarkers
import app.compose.ComposeCompiled as ComposerUtils
import app.deliverypoints2.StoreMapComposables.MarkerClick as MultiLambda
import app.deliverypoints2.StoreMapComposables.MarkerClick as BoundActionFunction
import app.deliverypoints2.StoreMapComposables as MapMarkerUtils
import com.google.android.gms.maps.model.BitmapDescriptorFactory as LazyListComposables
import app.deliverypoints2.StoreMapComposables.AnalyticsSuggestionBanner
import com.renneno.ecommerce.data.api.models.RenneNoStore
import app.deliverypoints2.StoreMapComposables.TopicDropdownMenu
import app.deliverypoints2.StoreMapComposables.ClaimCountryList
import app.deliverypoints2.StoreMapComposables.RmaPageTabs
import app.deliverypoints2.StoreMapComposables.CountryList
import app.deliverypoints2.StoreMapComposables.ReturnDateDialog
import app.deliverypoints2.StoreMapComposables.SearchResults
import app.deliverypoints2.StoreMapComposables.CityList
import com.google.android.gms.maps.model.LatLng
import pl.com.renneno.ecommerce.R

class StoreMapContent(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val onStoreClick: Function1<*, *>,
) : Function2<Composer, Int, Unit> {

    /**
     * Both constructors ignore the Int i and differ from each other only in argument order; kind
     * is passed through unchanged.
     */
    constructor(list: List<*>, function1: Function1<*, *>, i: Int, kind: Int) : this(kind, list, function1)

    constructor(function1: Function1<*, *>, list: List<*>, i: Int, kind: Int) : this(kind, list, function1)

    override fun invoke(composer: Composer, changed: Int): Unit {
        // Empty is read once up front, although only the two marker branches compare against it.
        val empty = ComposerMarkers.Empty
        val onStoreClick = this.onStoreClick
        val items = this.items
        when (kind) {
            0 -> {
                // updateChangedFlags(1) is passed in every forwarding branch, regardless of the
                // changed argument received here.
                SearchResults(ComposerUtils.updateChangedFlags(1), items, onStoreClick, composer)
            }
            1 -> {
                AnalyticsSuggestionBanner(ComposerUtils.updateChangedFlags(1), items, onStoreClick, composer)
            }
            2 -> {
                RmaPageTabs(ComposerUtils.updateChangedFlags(1), items, onStoreClick, composer)
            }
            3 -> {
                // If shouldExecute returns false, skipToGroupEnd is called instead and no marker
                // calls are made on this pass.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    var icon = composer.rememberedValue()
                    if (icon === empty) {
                        icon = LazyListComposables.fromResource(R.drawable.ic_map_marker_store)
                        composer.updateRememberedValue(icon)
                    }
                    val markerIcon = (icon as MapStateHolder?)!!
                    // One marker per store; the click handler is remembered per store and callback.
                    for (store in items as List<ProductStoreUiModel>) {
                        val markerState = MapMarkerUtils.rememberMarkerState(LatLng(store.lat, store.lng), composer, 0)
                        // `or` instead of `||` keeps both changed checks running on every pass, so
                        // each store makes the same number of composer calls. The handler is
                        // rebuilt when the callback or the store changes, or when nothing is
                        // stored yet.
                        val changedInputs = composer.changed(onStoreClick) or composer.changed(store)
                        var onClick = composer.rememberedValue()
                        if (changedInputs || onClick === empty) {
                            onClick = MultiLambda(28, onStoreClick, store)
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
            4 -> {
                CityList(ComposerUtils.updateChangedFlags(1), items, onStoreClick, composer)
            }
            5 -> {
                CountryList(ComposerUtils.updateChangedFlags(1), items, onStoreClick, composer)
            }
            6 -> {
                TechnologiesSection(ComposerUtils.updateChangedFlags(1), items, onStoreClick, composer)
            }
            7 -> {
                ReturnDateDialog(ComposerUtils.updateChangedFlags(1), items, onStoreClick, composer)
            }
            8 -> {
                ClaimCountryList(ComposerUtils.updateChangedFlags(1), items, onStoreClick, composer)
            }
            9 -> {
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    var icon = composer.rememberedValue()
                    if (icon === empty) {
                        icon = LazyListComposables.fromResource(R.drawable.ic_map_marker_store)
                        composer.updateRememberedValue(icon)
                    }
                    val markerIcon = (icon as MapStateHolder?)!!
                    // Stores without parsable coordinates get no marker.
                    for (store in items as List<RenneNoStore>) {
                        // Each coordinate is null when its field is null or its text is not a
                        // number, so latitude "52.1" with longitude "abc" yields no marker.
                        val latitude = store.latitude?.toDoubleOrNull()
                        val longitude = store.longitude?.toDoubleOrNull()
                        if (latitude != null && longitude != null) {
                            // Each store opens a replace group with one of two different keys,
                            // closed after the if. A store that gains or loses valid coordinates
                            // therefore switches groups instead of reading the other case's
                            // remembered slots.
                            composer.startReplaceGroup(-2057931806)
                            val markerState = MapMarkerUtils.rememberMarkerState(LatLng(latitude, longitude), composer, 0)
                            // Here the store is compared with changedInstance, by identity, while
                            // kind 3 uses changed.
                            val changedInputs = composer.changed(onStoreClick) or composer.changedInstance(store)
                            var onClick = composer.rememberedValue()
                            if (changedInputs || onClick === empty) {
                                onClick = BoundActionFunction(17, onStoreClick, store)
                                composer.updateRememberedValue(onClick)
                            }
                            MapMarkerUtils.Marker(
                                markerState, null, 0.0f, 0L, markerIcon, 0L, false,
                                onClick as Function1<*, *>, null, null, null, composer, 0
                            )
                        } else {
                            composer.startReplaceGroup(-2060640431)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind outside 0 to 9 ends up here, negative values included.
                TopicDropdownMenu(ComposerUtils.updateChangedFlags(1), items, onStoreClick, composer)
            }
        }
    }
}
