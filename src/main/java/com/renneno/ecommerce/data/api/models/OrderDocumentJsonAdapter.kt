/*
 * Converts OrderDocument to and from a JSON object with five snake_case keys, delegating each
 * value to an adapter obtained from the supplied Moshi instance. fromJson reads the keys in any
 * order into locals and clears one bit of mask0 per key seen. If all five were present it calls
 * the primary constructor; otherwise it reflectively calls a constructor that takes the mask and
 * fills the missing properties with their defaults. That constructor is looked up once and cached
 * in constructorRef. toJson writes all five keys in a fixed order, including null values.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

internal class OrderDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDocument>() {
  /**
   * Indices 0 to 4 of these names are the branch numbers in fromJson, so reordering or adding
   * names requires changing those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("document_date",
      "document_source", "document_symbol", "wms_app_document_number", "gross_total")

  private val documentDateAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "documentDate")

  /**
   * One string adapter is shared by the three String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "documentSource")

  /**
   * javaObjectType asks for the boxed Float so the adapter can produce and accept null.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "grossTotal")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, both
   * look it up and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<OrderDocument>? = null

  public override fun fromJson(reader: JsonReader): OrderDocument {
    var documentDate: LocalDateTime? = null
    var documentSource: String? = null
    var documentSymbol: String? = null
    var wmsAppDocumentNumber: String? = null
    var grossTotal: Float? = null
    // One bit per property; a bit is cleared once its value was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null still clears its bit, so an explicit null
          // overrides the property's default.
          documentDate = documentDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          documentSource = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          documentSymbol = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          wmsAppDocumentNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          grossTotal = floatAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low five bits of -1 gives -32; if gross_total were missing, bit 0x10 would stay
    // set and mask0 would be -16, which takes the defaults path below.
    if (mask0 == -32) {
      return OrderDocument(
          documentDate = documentDate,
          documentSource = documentSource,
          documentSymbol = documentSymbol,
          wmsAppDocumentNumber = wmsAppDocumentNumber,
          grossTotal = grossTotal
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<OrderDocument> = this.constructorRef
        ?: OrderDocument::class.java.getDeclaredConstructor(LocalDateTime::class.java,
            String::class.java, String::class.java, String::class.java,
            Float::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0's set bits tell the constructor which arguments to replace with defaults; the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        documentDate,
        documentSource,
        documentSymbol,
        wmsAppDocumentNumber,
        grossTotal,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderDocument?) {
    // Null is rejected here; callers that need to write null must use a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, even when null, so output always has all five keys.
    writer.name("document_date")
    documentDateAdapter.toJson(writer, value_.documentDate)
    writer.name("document_source")
    stringAdapter.toJson(writer, value_.documentSource)
    writer.name("document_symbol")
    stringAdapter.toJson(writer, value_.documentSymbol)
    writer.name("wms_app_document_number")
    stringAdapter.toJson(writer, value_.wmsAppDocumentNumber)
    writer.name("gross_total")
    floatAdapter.toJson(writer, value_.grossTotal)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OrderDocument").append(')') }
}
