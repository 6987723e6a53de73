/*
 * Converts the store configuration JSON object into StoreConfig and back, with one key per
 * property in a fixed order. Reading walks the object once and hands each known key's value to a
 * Moshi adapter for its type. It skips unknown keys and clears one bit of a 32-bit mask for each
 * key it sees. If all 17 keys were seen, the primary constructor is called; otherwise a reflective
 * constructor, looked up once and cached in constructorRef, receives the mask so absent properties
 * take their declared defaults. Writing emits all 17 keys in the same order from the instance's
 * properties.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreConfig>() {

    /**
     * The position of each name is both its branch number in fromJson and its bit in the mask, so
     * a name can only be reordered or inserted together with the matching branch and mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "default_display_currency_code",
        "free_shipping_threshold_amount",
        "free_shipping_threshold_amount_for_subscribers",
        "rma_policy_return_period",
        "website_id",
        "enable_account_holder_agreement_check",
        "account_holder_agreement_text",
        "personalization_product",
        "otcf_product_personalization_validation_number",
        "otcf_product_personalization_validation_text",
        "account_confirmation_required",
        "personalization_time_in_days",
        "student_applications_enabled",
        "stickers_more_info_page_url",
        "ksef_role_statements",
        "receipt_type_statements",
        "cod_hold_time",
    )

    /**
     * This adapter is shared by all eight String properties, although the lookup is labelled with
     * the first one's name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "defaultDisplayCurrencyCode",
    )
    /**
     * The boxed Integer type lets a JSON null be read as a null Int; websiteId and
     * personalizationTimeInDays share this adapter.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "websiteId"
    )
    /**
     * It is boxed for the same reason as intAdapter and serves the three Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "enableAccountHolderAgreementCheck",
    )
    /**
     * Moshi resolves this to StoreConfigPersonalizationProductJsonAdapter. A nested object with a
     * missing or null sku, value or currency makes that adapter throw, which aborts the whole
     * StoreConfig read.
     */
    private val nullablePersonalizationResponseAdapter: JsonAdapter<StoreConfigPersonalizationProduct?> =
        moshi.adapter(
            StoreConfigPersonalizationProduct::class.java,
            emptySet(),
            "personalizationProduct"
        )

    /**
     * Keys missing inside the nested object fall back to the null defaults of
     * StoreConfigKsefRoleStatements rather than failing.
     */
    private val ksefStatementTextAdapter: JsonAdapter<StoreConfigKsefRoleStatements?> =
        moshi.adapter(
            StoreConfigKsefRoleStatements::class.java,
            emptySet(),
            "ksefRoleStatements",
        )

    /**
     * This adapter decodes the object stored under receipt_type_statements into the
     * receiptTypeRoleStatements property.
     */
    private val receiptTypeStatementTextAdapter: JsonAdapter<StoreConfigReceiptTypeStatements?> =
        moshi.adapter(
            StoreConfigReceiptTypeStatements::class.java,
            emptySet(),
            "receiptTypeRoleStatements",
        )

    /**
     * This boxed Long adapter is used for cod_hold_time.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "codHoldTime"
    )

    @Volatile
    private var constructorRef: Constructor<StoreConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StoreConfig)"

    /**
     * The reader must be positioned at a JSON object; any other token makes beginObject throw
     * before anything is read.
     */
    override fun fromJson(reader: JsonReader): StoreConfig {
        reader.beginObject()
        // All 32 bits start set. Bits 0 to 16 each stand for one property and are cleared when its
        // key is read, while bits 17 to 31 are never touched.
        var mask = -1
        var defaultDisplayCurrencyCode: String? = null
        var freeShippingThresholdAmount: String? = null
        var freeShippingThresholdAmountForSubscribers: String? = null
        var rmaPolicyReturnPeriod: String? = null
        var studentApplicationsEnabled: Boolean? = null
        var enableAccountHolderAgreementCheck: Boolean? = null
        var accountHolderAgreementText: String? = null
        var stickersMoreInfoPageUrl: String? = null
        var personalizationProduct: StoreConfigPersonalizationProduct? = null
        var otcfProductPersonalizationValidationNumber: String? = null
        var otcfProductPersonalizationValidationText: String? = null
        var ksefRoleStatements: StoreConfigKsefRoleStatements? = null
        var receiptTypeRoleStatements: StoreConfigReceiptTypeStatements? = null
        var accountConfirmationRequired: Boolean? = null
        var codHoldTime: Long? = null
        var personalizationTimeInDays: Int? = null
        var websiteId: Int? = null
        // Keys are handled in whatever order they arrive. A repeated key is read again: the later
        // value wins and its bit is simply cleared a second time.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null still clears its bit, so null is passed
                    // explicitly instead of the property's default.
                    defaultDisplayCurrencyCode = stringAdapter.fromJson(reader)
                    // The value 0xfffffffe clears bit 0; each later branch clears the bit equal to
                    // its own index.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    freeShippingThresholdAmount = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    freeShippingThresholdAmountForSubscribers = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    rmaPolicyReturnPeriod = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    websiteId = intAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    enableAccountHolderAgreementCheck = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    accountHolderAgreementText = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    personalizationProduct =
                        nullablePersonalizationResponseAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    otcfProductPersonalizationValidationNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    otcfProductPersonalizationValidationText = stringAdapter.fromJson(reader)
                    // FIELD_SE9 has the same bit pattern style as the neighbouring literals and
                    // clears bit 9; toInt() keeps the bits unchanged.
                    mask = mask and FIELD_SE9.toInt()
                }

                10 -> {
                    accountConfirmationRequired = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    personalizationTimeInDays = intAdapter.fromJson(reader)
                    mask = mask and FIELD_SE11.toInt()
                }

                12 -> {
                    studentApplicationsEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and FIELD_SE12.toInt()
                }

                13 -> {
                    stickersMoreInfoPageUrl = stringAdapter.fromJson(reader)
                    mask = mask and FIELD_SE13.toInt()
                }

                14 -> {
                    ksefRoleStatements = ksefStatementTextAdapter.fromJson(reader)
                    mask = mask and FIELD_SE14.toInt()
                }

                15 -> {
                    receiptTypeRoleStatements = receiptTypeStatementTextAdapter.fromJson(reader)
                    mask = mask and FIELD_SE15.toInt()
                }

                16 -> {
                    codHoldTime = longAdapter.fromJson(reader)
                    mask = mask and FIELD_SE16.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present, so the primary constructor can be used directly.
        if (mask == 0xfffe0000.toInt()) {
            // Named arguments keep each local bound to its property whatever the parameter order
            // is.
            return StoreConfig(
                defaultDisplayCurrencyCode = defaultDisplayCurrencyCode,
                freeShippingThresholdAmount = freeShippingThresholdAmount,
                freeShippingThresholdAmountForSubscribers = freeShippingThresholdAmountForSubscribers,
                rmaPolicyReturnPeriod = rmaPolicyReturnPeriod,
                websiteId = websiteId,
                enableAccountHolderAgreementCheck = enableAccountHolderAgreementCheck,
                accountHolderAgreementText = accountHolderAgreementText,
                personalizationProduct = personalizationProduct,
                otcfProductPersonalizationValidationNumber = otcfProductPersonalizationValidationNumber,
                otcfProductPersonalizationValidationText = otcfProductPersonalizationValidationText,
                accountConfirmationRequired = accountConfirmationRequired,
                personalizationTimeInDays = personalizationTimeInDays,
                studentApplicationsEnabled = studentApplicationsEnabled,
                stickersMoreInfoPageUrl = stickersMoreInfoPageUrl,
                ksefRoleStatements = ksefRoleStatements,
                receiptTypeRoleStatements = receiptTypeRoleStatements,
                codHoldTime = codHoldTime,
            )
        }

        // Some properties were missing: the synthetic constructor fills in their defaults from the mask.
        val localConstructor: Constructor<StoreConfig> = constructorRef
            ?: StoreConfig::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java,
                StoreConfigPersonalizationProduct::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                StoreConfigKsefRoleStatements::class.java,
                StoreConfigReceiptTypeStatements::class.java,
                Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Later reads that miss a key reuse this constructor instead of repeating the
                // reflective lookup.
                constructorRef = it
            }
        // The arguments follow the looked-up parameter list: the 17 values in options order, then
        // the mask, then null for the marker parameter. Kotlin's default-arguments constructor
        // uses the default wherever a bit is set. For example, a body holding only website_id
        // gives mask = -1 and 0xffffffef = 0xffffffef, so every property except websiteId is
        // defaulted. A list that differs from StoreConfig's declared constructor fails in
        // getDeclaredConstructor.
        return localConstructor.newInstance(
            defaultDisplayCurrencyCode,
            freeShippingThresholdAmount,
            freeShippingThresholdAmountForSubscribers,
            rmaPolicyReturnPeriod,
            websiteId,
            enableAccountHolderAgreementCheck,
            accountHolderAgreementText,
            personalizationProduct,
            otcfProductPersonalizationValidationNumber,
            otcfProductPersonalizationValidationText,
            accountConfirmationRequired,
            personalizationTimeInDays,
            studentApplicationsEnabled,
            stickersMoreInfoPageUrl,
            ksefRoleStatements,
            receiptTypeRoleStatements,
            codHoldTime,
            mask,
            null
        )
    }

    /**
     * Every key is written even when its property is null, and the nested adapters and the writer
     * decide how nulls appear.
     */
    override fun toJson(writer: JsonWriter, value: StoreConfig?) {
        // A null StoreConfig is rejected rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of options, so the output order does not depend on the
        // order the object was read in.
        writer.beginObject()
        writer.name("default_display_currency_code")
        stringAdapter.toJson(writer, value.defaultDisplayCurrencyCode)
        writer.name("free_shipping_threshold_amount")
        stringAdapter.toJson(writer, value.freeShippingThresholdAmount)
        writer.name("free_shipping_threshold_amount_for_subscribers")
        stringAdapter.toJson(writer, value.freeShippingThresholdAmountForSubscribers)
        writer.name("rma_policy_return_period")
        stringAdapter.toJson(writer, value.rmaPolicyReturnPeriod)
        writer.name("website_id")
        intAdapter.toJson(writer, value.websiteId)
        writer.name("enable_account_holder_agreement_check")
        booleanAdapter.toJson(writer, value.enableAccountHolderAgreementCheck)
        writer.name("account_holder_agreement_text")
        stringAdapter.toJson(writer, value.accountHolderAgreementText)
        writer.name("personalization_product")
        nullablePersonalizationResponseAdapter.toJson(writer, value.personalizationProduct)
        writer.name("otcf_product_personalization_validation_number")
        stringAdapter.toJson(writer, value.otcfProductPersonalizationValidationNumber)
        writer.name("otcf_product_personalization_validation_text")
        stringAdapter.toJson(writer, value.otcfProductPersonalizationValidationText)
        writer.name("account_confirmation_required")
        booleanAdapter.toJson(writer, value.accountConfirmationRequired)
        writer.name("personalization_time_in_days")
        intAdapter.toJson(writer, value.personalizationTimeInDays)
        writer.name("student_applications_enabled")
        booleanAdapter.toJson(writer, value.studentApplicationsEnabled)
        writer.name("stickers_more_info_page_url")
        stringAdapter.toJson(writer, value.stickersMoreInfoPageUrl)
        writer.name("ksef_role_statements")
        ksefStatementTextAdapter.toJson(writer, value.ksefRoleStatements)
        writer.name("receipt_type_statements")
        receiptTypeStatementTextAdapter.toJson(writer, value.receiptTypeRoleStatements)
        writer.name("cod_hold_time")
        longAdapter.toJson(writer, value.codHoldTime)
        writer.endObject()
    }
}

// Masks that clear the bit of the property with the given index.
private val FIELD_SE11: UInt = 0xfffff7ffu
/**
 * Each constant is a UInt whose toInt() gives the Int with identical bits. FIELD_SE11 uses a u
 * suffix instead of toUInt() but holds the same kind of value.
 */
private val FIELD_SE12: UInt = 0xffffefff.toUInt()
private val FIELD_SE13: UInt = 0xffffdfff.toUInt()
private val FIELD_SE14: UInt = 0xffffbfff.toUInt()
/**
 * FIELD_SE16 clears bit 16, the highest property bit, which cod_hold_time uses.
 */
private val FIELD_SE16: UInt = 0xfffeffff.toUInt()
private val FIELD_SE15: UInt = 0xffff7fff.toUInt()
/**
 * FIELD_SE9 clears bit 9, which otcf_product_personalization_validation_text uses.
 */
private val FIELD_SE9: UInt = 0xfffffdff.toUInt()
