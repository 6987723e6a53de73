/*
 * Converts PaymentMethod objects to and from JSON objects with snake_case keys, handing each value
 * to a nullable adapter taken from the supplied Moshi instance. Reading collects each recognised
 * key into a local and records in a bitmask which defaulted fields were seen. It then calls either
 * the plain constructor or a defaults constructor that is looked up by reflection once and cached
 * across calls. Writing emits the seven keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethod>() {

    /**
     * Defaults constructor, found by reflection on the first read that needs it. Volatile so a
     * value stored by one thread is seen by others; a race only repeats the lookup.
     */
    @Volatile
    @Suppress("DEPRECATION")
    private var constructorRef: Constructor<PaymentMethod>? = null

    /**
     * Key order here fixes the indices that selectName returns in fromJson. Inserting or
     * reordering names must be mirrored in the when branches and the mask bits.
     */
    private val options = Options.of("code",
        "title",
        "additional_data",
        "additional_info",
        "is_invoice",
        "payment_url",
        "should_show_repayment")

    /**
     * One String adapter serves code, title and payment_url; the last argument only names the
     * property in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "code")

    private val nullablePaymentAdditionalDataAdapter: JsonAdapter<PaymentAdditionalData?> =
        moshi.adapter(PaymentAdditionalData::class.java, setOf(), "additionalData")

    private val nullableListOfPaymentAdditionalInfoAdapter:
        JsonAdapter<List<PaymentAdditionalInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentAdditionalInfo::class.java), setOf(), "additionalInfo")

    /**
     * Uses the boxed Boolean type, so a JSON null maps to null instead of failing. Shared by
     * is_invoice and should_show_repayment.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "isInvoice")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PaymentMethod {
        var code: String? = null
        var title: String? = null
        var additionalData: PaymentAdditionalData? = null
        var additionalInfo: List<PaymentAdditionalInfo>? = null
        var isInvoice: Boolean? = null
        var paymentUrl: String? = null
        var shouldShowRepayment: Boolean? = null
        // Starts with every bit set. Reading title through should_show_repayment clears bits 1 to
        // 6 in turn, so a bit still set marks a parameter that should take its Kotlin default. An
        // explicit JSON null still clears its bit, giving null rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    additionalData = nullablePaymentAdditionalDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    additionalInfo = nullableListOfPaymentAdditionalInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isInvoice = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    paymentUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    shouldShowRepayment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so the reader stays
                    // positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 means bits 1 to 6 are all cleared, so every defaulted field came from the
        // JSON and the plain constructor is enough. Example: JSON with only code and title leaves
        // mask0 at 0xfffffffd, so the else branch runs and bits 2 to 6 make the constructor use
        // defaults for the other five.
        return if (mask0 == 0xffffff81.toInt()) {
            PaymentMethod(
                code = code,
                title = title,
                additionalData = additionalData,
                additionalInfo = additionalInfo,
                isInvoice = isInvoice,
                paymentUrl = paymentUrl,
                shouldShowRepayment = shouldShowRepayment
            )
        } else {
            // The parameter list is the seven properties, then the Int mask and the
            // DefaultConstructorMarker that Kotlin appends to a constructor with default
            // arguments. The marker argument is passed as null.
            val localConstructor: Constructor<PaymentMethod> = this.constructorRef ?:
                PaymentMethod::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, PaymentAdditionalData::class.java,
                        List::class.java, Boolean::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructor.newInstance(code, title, additionalData, additionalInfo, isInvoice,
                    paymentUrl, shouldShowRepayment, mask0, null)
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; callers that need nulls wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("additional_data")
        nullablePaymentAdditionalDataAdapter.toJson(writer, value_.additionalData)
        writer.name("additional_info")
        nullableListOfPaymentAdditionalInfoAdapter.toJson(writer, value_.additionalInfo)
        writer.name("is_invoice")
        nullableBooleanAdapter.toJson(writer, value_.isInvoice)
        writer.name("payment_url")
        nullableStringAdapter.toJson(writer, value_.paymentUrl)
        writer.name("should_show_repayment")
        nullableBooleanAdapter.toJson(writer, value_.shouldShowRepayment)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaymentMethod").append(')')
    }
}
