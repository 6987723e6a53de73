package app.deliverypoints2;

import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.functions.Function1;

import mapstandin.GoogleMapKt;
import mapstandin.MarkerState;

/**
 * StoreMapContent's calls in the compiled form, the composer passed (Kotlin code may not; declared nowhere under these
 * names, written from its calls): each kind's composable, the map's marker and the marker's click.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreMapComposables {
    private StoreMapComposables() {}

    /** Kind 0: the delivery points' search results. */
    public static void SearchResults(int changed, List items, Function1 onClick, Composer composer) {
        com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsScreenKtKt.PointList(onClick, items, composer, changed);
    }

    /** Kind 1: the category suggestions. */
    public static void AnalyticsSuggestionBanner(int changed, List items, Function1 onClick, Composer composer) {
        app.widgets.TaxonomyComposablesKt.AnalyticsSuggestionBanner(items, onClick, composer, changed);
    }

    /** Kind 2: a page of the returns history. */
    public static void RmaPageTabs(int changed, List items, Function1 onClick, Composer composer) {
        com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryScreenKtKt.RmaHistoryList(onClick, items, composer, changed);
    }

    /** Kind 4: the product's store cities. */
    public static void CityList(int changed, List items, Function1 onClick, Composer composer) {
        com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapKtKt.CityList(items, onClick, composer, changed);
    }

    /** Kind 5: the return's bank countries. */
    public static void CountryList(int changed, List items, Function1 onClick, Composer composer) {
        com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country.ReturnCountryDialogKtKt.CountryList(items, onClick, composer, changed);
    }

    /** Kind 6: the product's technologies. */
    public static void TechnologiesSection(int changed, List items, Function1 onClick, Composer composer) {
        app.callbacks.TechnologiesSectionKt.TechnologiesSection(items, onClick, composer, changed);
    }

    /** Kind 7: the return's pick-up days. */
    public static void ReturnDateDialog(int changed, List items, Function1 onClick, Composer composer) {
        com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.date.ReturnDateDialogKt.ReturnDateList(items, onClick, composer, changed);
    }

    /** Kind 8: the claim's bank countries. */
    public static void ClaimCountryList(int changed, List items, Function1 onClick, Composer composer) {
        com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country.ClaimCountryDialogKt.CountryList(items, onClick, composer, changed);
    }

    /** The other kinds: the contact form's topics. */
    public static void TopicDropdownMenu(int changed, List items, Function1 onClick, Composer composer) {
        com.renneno.ecommerce.ui.modules.account.help.contact.TopicDropdownMenuKt.TopicDropdownMenu(items, onClick, composer, changed);
    }

    public static MarkerState rememberMarkerState(LatLng position, Composer composer, int changed) {
        return GoogleMapKt.rememberMarkerState(position, composer, changed);
    }

    /** The map's marker as called; the stand-in map draws no icon, title or info window: it takes the state and the click. */
    public static void Marker(MarkerState state, String contentDescription, float alpha, long anchor, BitmapDescriptor icon,
                              long infoWindowAnchor, boolean flat, Function1 onClick, Object snippet, Object tag, Object title,
                              Composer composer, int changed) {
        GoogleMapKt.Marker(state, onClick, composer, changed, 0);
    }

    /** A store marker's click: hands the store on and reports the click handled. */
    public static final class MarkerClick implements Function1 {
        public final int kind;
        public final Function1 onClick;
        public final Object store;

        public MarkerClick(int kind, Function1 onClick, Object store) {
            this.kind = kind;
            this.onClick = onClick;
            this.store = store;
        }

        @Override
        public Object invoke(Object marker) {
            onClick.invoke(store);
            return true;
        }
    }
}
