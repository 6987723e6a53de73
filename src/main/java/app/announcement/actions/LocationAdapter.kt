/*
 * Reads a latitude and longitude pair into a Location and writes it back as two numbers. Both
 * fields are required: a field left unread makes fromJson throw through missingField, and toJson
 * writes latitude before longitude.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the Location fragment of a message payload; the payload's own adapter writes them. */
object LocationAdapter : Adapter<Location> {
    private val RESPONSE_NAMES = listOf("latitude", "longitude")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location {
        var latitude: Double? = null
        var longitude: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // DoubleAdapter takes the JSON number as a Double, so an integer such as 59 reads
                // as 59.0.
                0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The locals stay nullable until here so a field missing from the object can be told apart
        // from one read as 0.0.
        return Location(latitude ?: missingField(reader, "latitude"), longitude ?: missingField(reader, "longitude"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location) {
        writer.name("latitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
}
