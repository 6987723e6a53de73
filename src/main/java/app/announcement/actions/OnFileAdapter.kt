/*
 * Converts a file payload between JSON and OnFile: id, url and file type are required, and
 * dimensions are optional. The file type is matched to ChatMessageFileType by its raw string when
 * reading and written back as that raw string, so a round trip keeps the server's names.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the OnFile fragment of a message payload; the payload's own adapter writes them. */
object OnFileAdapter : Adapter<OnFile> {
    /**
     * The order here fixes the indexes 0 to 3 that the when below uses.
     */
    private val RESPONSE_NAMES = listOf("fileId", "url", "fileType", "dimensions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFile {
        var fileId: String? = null
        var url: String? = null
        var fileType: ChatMessageFileType? = null
        var dimensions: FileDimensions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fileId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                // Scans the entries for an equal rawValue. A name the enum lacks, such as "WEBP",
                // becomes UNKNOWN__ instead of failing, while a JSON null fails at the non-null
                // assertion.
                2 -> fileType = reader.nextString()!!.let { raw -> ChatMessageFileType.entries.firstOrNull { it.rawValue == raw } ?: ChatMessageFileType.UNKNOWN__ }
                3 -> dimensions = DimensionsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only dimensions may stay null; missingField throws for each other field left unset.
        return OnFile(fileId ?: missingField(reader, "fileId"), url ?: missingField(reader, "url"), fileType ?: missingField(reader, "fileType"), dimensions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFile) {
        writer.name("fileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.fileId)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("fileType")
        // A type read as UNKNOWN__ is written as the literal "UNKNOWN__", not as the name it came
        // from.
        writer.value(value.fileType.rawValue)
        writer.name("dimensions")
        DimensionsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.dimensions)
    }
}
