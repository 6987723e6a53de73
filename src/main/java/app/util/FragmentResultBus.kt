package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.exception.NullOrMissingField
import com.renneno.ecommerce.data.api.models.DpdDeliveryPoint
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.api.models.InpostDeliveryPoint
import com.renneno.ecommerce.data.api.models.MeestDeliveryPoint
import com.renneno.ecommerce.data.api.models.PacketeryDeliveryPoint
import com.renneno.ecommerce.data.api.models.PaxyDeliveryPoint
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel

object FragmentResultBus {

    @JvmStatic
    fun missingField(jsonReader: JsonReader, name: String) {
        // Always throws, so callers never continue past it; the message carries the reader's
        // current path.
        throw NullOrMissingField("Field '$name' is missing or null at path ${jsonReader.getPath()}")
    }

    //region - extensions

    @JvmStatic
    fun Fragment.sendFragmentResult(requestKey: String, result: Bundle) {
        // Posts on parentFragmentManager, so only listeners registered on that same manager
        // receive it, such as those added through observeFragmentResult from a sibling fragment.
        parentFragmentManager.setFragmentResult(requestKey, result)
    }

    @JvmStatic
    fun Fragment.observeFragmentResult(requestKey: String, listener: (String, Bundle) -> Unit) {
        // With this fragment as lifecycle owner, results arrive only while it is at least started,
        // and the listener is dropped when it is destroyed.
        parentFragmentManager.setFragmentResultListener(requestKey, this, listener)
    }

    /** Posts [result] under [requestKey] as sendFragmentResult does (the NPS survey's dismiss, `DorneVoAction`). */
    @JvmStatic
    fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) = fragment.sendFragmentResult(requestKey, result)

    /** Hands each result posted under [requestKey] to [listener], as observeFragmentResult does. */
    @JvmStatic
    fun listen(fragment: Fragment, requestKey: String, listener: (Bundle) -> Unit) =
        fragment.observeFragmentResult(requestKey) { _, result -> listener(result) }

    @JvmStatic
    fun InpostDeliveryPoint.toInpostUiModel(): DeliveryPointUiModel? {
        val pointName = name ?: ""
        // Coordinates are required: a null or unparseable lat or lng returns null, e.g. "52.1"
        // gives 52.1 but "n/a" drops the point. A missing name does not drop the point.
        return DeliveryPointUiModel(
            id = pointName,
            firstLine = pointName,
            secondLine = description ?: "",
            thirdLine = "$street $buildingNumber, $city",
            lat = lat?.toDoubleOrNull() ?: return null,
            lng = lng?.toDoubleOrNull() ?: return null,
        )
    }

    /**
     * Points without a sap id are dropped, as are points whose coordinates are missing or
     * unparseable.
     */
    @JvmStatic
    fun DpdDeliveryPoint.toDpdUiModel(): DeliveryPointUiModel? =
        DeliveryPointUiModel(
            id = sap ?: return null,
            firstLine = city ?: "",
            secondLine = description ?: "",
            thirdLine = "$street, $city",
            lat = latitude?.toDoubleOrNull() ?: return null,
            lng = longitude?.toDoubleOrNull() ?: return null,
        )

    @JvmStatic
    fun MeestDeliveryPoint.toMeestUiModel(): DeliveryPointUiModel? =
        DeliveryPointUiModel(
            id = sap ?: return null,
            firstLine = city ?: "",
            secondLine = description ?: "",
            thirdLine = "${street?.trim()}, $city",
            lat = latitude?.toDoubleOrNull() ?: return null,
            lng = longitude?.toDoubleOrNull() ?: return null,
        )

    /**
     * Here the id comes from branchId; points without it return null.
     */
    @JvmStatic
    fun PacketeryDeliveryPoint.toPacketeryUiModel(): DeliveryPointUiModel? =
        DeliveryPointUiModel(
            id = branchId ?: return null,
            firstLine = name ?: "",
            secondLine = city ?: "",
            thirdLine = street?.trim() ?: "",
            lat = latitude?.toDoubleOrNull() ?: return null,
            lng = longitude?.toDoubleOrNull() ?: return null,
        )

    @JvmStatic
    fun PaxyDeliveryPoint.toPaxyUiModel(): DeliveryPointUiModel? =
        DeliveryPointUiModel(
            id = sap ?: return null,
            firstLine = city ?: "",
            secondLine = name ?: "",
            thirdLine = "$address, ${this.city}",
            lat = latitude?.toDoubleOrNull() ?: return null,
            lng = longitude?.toDoubleOrNull() ?: return null,
        )

    /**
     * wmsId is used as it stands, so only missing or unparseable coordinates make this return
     * null.
     */
    @JvmStatic
    fun RenneNoStore.toRenneNoStoreUiModel(): DeliveryPointUiModel? =
        DeliveryPointUiModel(
            id = wmsId,
            firstLine = city ?: "",
            secondLine = name ?: "",
            thirdLine = "$street, $city",
            lat = latitude?.toDoubleOrNull() ?: return null,
            lng = longitude?.toDoubleOrNull() ?: return null,
        )

    /**
     * Listens for the result sent under requestKey on the fragment's parent fragment manager: the
     * result is the one value the sender put in the bundle under that same key.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    inline fun <reified T> setResultListener(fragment: Fragment, requestKey: String, noinline onResult: (T) -> Unit) {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { _, bundle ->
            onResult(bundle.get(requestKey) as T)
        }
    }

    /** Hands each result posted under [requestKey] (its key and bundle) to [listener] while [fragment] lives (the account tab, the returns history). */
    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        fragment.observeFragmentResult(requestKey, listener)

    /** Runs [onResult] on each result posted under [key] while [fragment] lives (the checkout's address list). */
    @JvmStatic
    fun setResultListener(fragment: Fragment, key: String, onResult: () -> Unit) =
        fragment.observeFragmentResult(key) { _, _ -> onResult() }

    /** Hands each result posted under [requestKey] (its key and bundle) to [listener] while [fragment] lives (the event details). */
    @JvmStatic
    fun register(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        fragment.observeFragmentResult(requestKey, listener)

    //endregion
}
