/*
 * Rebuilds models from a Parcel by the numeric type code fixed at construction. createFromParcel
 * switches on that code and reads each constructor argument in turn, so the read order must match
 * the write order exactly. Three small Parcel extensions carry the shared encoding: flag reads an
 * int marker (0 means null) before an optional value, list puts a count-prefixed sequence behind
 * such a marker, and ser reads a serialized value cast to whatever type the argument needs. The
 * product and description readers are shared between branches, and product calls itself for nested
 * product lists. An unknown code throws IllegalArgumentException.
 */
package parcelable

import android.os.Parcel
import android.os.Parcelable
import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.*
import java.io.Serializable
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * One creator for the models that write themselves by hand; [type] picks the model. Each branch
 * reads the fields back in the order that model's writeToParcel wrote them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val type: Int) : Parcelable.Creator<T> {

    /**
     * with(p) makes the Parcel the receiver, so every readX and extension call reads from p.
     * Kotlin evaluates constructor arguments left to right, and that is what keeps the reads in
     * step with the written layout. The when result is cast to T unchecked, so a creator built
     * with another model's code fails only where the caller uses the result.
     */
    override fun createFromParcel(p: Parcel): T = with(p) {
        when (type) {
            4 -> BasketballLeague(readInt(), readInt(), readString()!!)
            // The thumbnail is read by Thumbnail's own creator, behind a null marker, between the
            // sixth and seventh strings.
            5 -> BasketballNews(readString()!!, readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                flag { Thumbnail.CREATOR.createFromParcel(p) }, readString()!!)
            // The status travels as its enum name; a null string fails at !!, and a name with no
            // matching constant makes valueOf throw.
            14 -> LoyaltyCard(readString()!!, readString(), LoyaltyCardInternalStatus.valueOf(readString()!!), readString()!!,
                readInt(), readInt(), readInt(), readInt(), readString()!!, readString()!!, readString()!!, readString()!!, readString()!!)
            // Booleans are written as ints, with any nonzero value read as true. The two nested
            // products use the same layout as a standalone Product (type 20).
            17 -> OrderItem(readString(), readString(), readString(), readString(), readInt(), ser(), ser(), ser(), ser(),
                flag { readInt() }, flag { readInt() }, flag { readInt() }, list { ser() }, flag { StockStatus.valueOf(readString()!!) },
                flag { product() }, flag { readInt() }, readInt() != 0, readInt() != 0,
                list { parcelableCreator<OrderItemPersonalizationOption>().createFromParcel(p) }, flag { product() })
            // The same reader serves type 20 and every nested product, so one writer layout must
            // hold in all of these places.
            20 -> product()
            21 -> com.renneno.ecommerce.data.models.AvailabilitiesPerShopAdapterItem(ser(), ser())
            // A PromotionalActivity holds its own description through the same reader as type 25,
            // placed behind a null marker.
            24 -> PromotionalActivity(readString()!!, ser(), ser(), createStringArrayList(), list { readInt() }, createStringArrayList(),
                ser(), flag { readInt() != 0 }, flag { readInt() != 0 }, flag { readInt() }, readString(), flag { readInt() }, readString(),
                flag { readInt() }, flag { readInt() }, flag { readInt() != 0 }, readString(), readString(), readString(), flag { readInt() },
                flag { PromotionalActivityType.valueOf(readString()!!) }, ser<ZonedDateTime>(), flag { readInt() },
                flag { description() }, readString(), flag { parcelableCreator<PdpVisibility>().createFromParcel(p) })
            25 -> description()
            27 -> RmaScheduleItem(readString()!!, readString()!!, readString()!!, readString()!!, readString()!!, readString()!!)
            28 -> Survey(readInt(), readString()!!, readString(), readString(), readString(), readString()!!, readString()!!,
                readString()!!, readString()!!, readString()!!, readString()!!, readString()!!, readString(), readString(), readString()!!,
                flag { readInt() != 0 }, readString()!!, readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                readString()!!, readString()!!, readString()!!, readString(), readString(), flag { readInt() }, flag { readInt() }, readString())
            29 -> SurveyAnswer(readInt() != 0, readInt(), readInt(), readString()!!)
            484 -> com.renneno.ecommerce.ui.modules.cart.coupons.CartCoupon(readString(), readString(), readString(), ser())
            else -> throw IllegalArgumentException("No parcel reader for type $type")
        } as T
    }

    /**
     * Returns size empty slots, as Parcelable.Creator requires; the array is typed as Array<T?>
     * only through an unchecked cast.
     */
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>

    /**
     * For example, the ints 0 give null with nothing more read, and the ints 1 and 7 give 7 when
     * read is readInt.
     */
    private inline fun <R> Parcel.flag(read: () -> R): R? = if (readInt() == 0) null else read()

    /**
     * For example, 1, 2, a, b gives [a, b]; a 0 marker gives null, not an empty list, and reads no
     * count.
     */
    private inline fun <R> Parcel.list(read: () -> R): List<R>? = flag { List(readInt()) { read() } }

    /**
     * The cast is unchecked, so a value of the wrong type surfaces only where it is used.
     */
    private fun <R : Serializable?> Parcel.ser(): R = readSerializable() as R

    /**
     * Reads a nullable string, then an optional list of sections, each read by the section class's
     * own creator.
     */
    private fun Parcel.description() = PromotionalActivityDescription(readString(),
        list { PromotionalActivityDescriptionSection.CREATOR.createFromParcel(this) })

    /**
     * Recursive: list { product() } reads nested products with this same layout, so their order
     * must mirror the Product writer field by field.
     */
    private fun Parcel.product(): Product = Product(readString()!!, readString(), flag { readInt() }, readString(), readString(),
        flag { readInt() != 0 }, flag { readInt() != 0 }, flag { readInt() != 0 }, ser(), ser(), ser(), ser(), ser(), ser(),
        list { ser() }, list { ser() }, list { ser() }, ser(), readString(), readString(), flag { readInt() != 0 }, flag { readInt() != 0 },
        list { ser() }, list { product() }, ser(), list { ser() }, readString(), readString(), flag { StockStatus.valueOf(readString()!!) },
        readString(), list { ser() }, ser(), list { ser() }, list { ser() }, list { ser() }, list { ser() }, readString(), list { ser() },
        ser(), list { ser() }, readString(), flag { readDouble() }, flag { readInt() != 0 }, readString(), readString(), readString(),
        readString(), ser(), flag { readInt() != 0 }, flag { readInt() }, flag { readInt() }, flag { readInt() }, readInt() != 0,
        readInt() != 0, flag { parcelableCreator<ProductEstimatedShipping>().createFromParcel(this) }, flag { readInt() != 0 },
        list { CmsBlock.CREATOR.createFromParcel(this) }, ser(), flag { readInt() }, list { ser() }, flag { readInt() != 0 },
        readString(), ser(), ser(), flag { parcelableCreator<PromoMessage>().createFromParcel(this) }, ser())
}
