/*
 * Plain JVM checks of the FragmentResultBus extensions that turn InPost, DPD and store records
 * into DeliveryPointUiModel values, or into null.
 */
package app.util

import app.util.FragmentResultBus.toDpdUiModel
import app.util.FragmentResultBus.toInpostUiModel
import app.util.FragmentResultBus.toRenneNoStoreUiModel
import com.renneno.ecommerce.data.api.models.DpdDeliveryPoint
import com.renneno.ecommerce.data.api.models.InpostDeliveryPoint
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeliveryPointMappingTest {

    @Test
    fun parcelLockerShowsItsNameDescriptionAndAddress() {
        val point = InpostDeliveryPoint(name = "WAW01", city = "Warszawa", street = "Prosta", buildingNumber = "5",
            lat = "52.23", lng = "21.01", description = "Next to the pharmacy")
        // The locker name fills the first two slots, the address reads "street number, city", and
        // the string coordinates become doubles.
        assertEquals(DeliveryPointUiModel("WAW01", "WAW01", "Next to the pharmacy", "Prosta 5, Warszawa", 52.23, 21.01),
            point.toInpostUiModel())
    }

    @Test
    fun pointsWithoutUsableCoordinatesOrIdAreDropped() {
        // An unparsable latitude "n/a" drops the locker.
        assertNull(InpostDeliveryPoint(name = "WAW01", lat = "n/a", lng = "21.01").toInpostUiModel())
        // A null sap drops the DPD point even with valid coordinates.
        assertNull(DpdDeliveryPoint(sap = null, latitude = "52.2", longitude = "21.0").toDpdUiModel())
    }

    @Test
    fun storeShowsCityThenStoreName() {
        val store = RenneNoStore(id = 7, wmsId = "S7", name = "Arkadia", city = "Warszawa", street = "Jana Pawła II 82",
            latitude = "52.25", longitude = "20.98")
        // The id comes from wmsId, not the numeric id 7.
        assertEquals(DeliveryPointUiModel("S7", "Warszawa", "Arkadia", "Jana Pawła II 82, Warszawa", 52.25, 20.98),
            store.toRenneNoStoreUiModel())
    }
}
