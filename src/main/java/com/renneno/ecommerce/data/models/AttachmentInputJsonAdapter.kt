package com.renneno.ecommerce.data.models

import a50.g0_2
import a50.s_2
import a50.v_2
import a50.y_2
import c50.e_2
import gcm.a_2

class AttachmentInputJsonAdapter(moshi: g0_2) : s_2<AttachmentInput>() {
    private val options: a_2 = a_2.u(
        "fileName",
        "fileContent"
    )

    private val stringAdapter: s_2<String> = moshi.b(
        String::class.java, emptySet(), "fileName"
    )

    override fun a(reader: v_2): AttachmentInput {
        reader.f()
        var fileName: String? = null
        var fileContent: String? = null
        while (reader.hasNext()) {
            when (reader.Q(options)) {
                // A JSON null for either field is rejected immediately instead of being stored.
                0 -> fileName = stringAdapter.a(reader) ?: throw e_2.l("fileName",
                        "fileName", reader)
                1 -> fileContent = stringAdapter.a(reader) ?: throw e_2.l("fileContent",
                        "fileContent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.V()
                    // Unknown fields are skipped so extra keys do not fail the parse.
                    reader.C()
                }
            }
        }
        reader.u()
        // A missing field throws here, so a partial object is never built.
        return AttachmentInput(
            fileName = fileName ?: throw e_2.f("fileName", "fileName", reader),
            fileContent = fileContent ?: throw e_2.f("fileContent", "fileContent", reader)
        )
    }

    override fun f(writer: y_2, value_: AttachmentInput?) {
        // Null values are rejected; wrap with nullSafe to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.B("fileName")
        stringAdapter.f(writer, value_.fileName)
        writer.B("fileContent")
        stringAdapter.f(writer, value_.fileContent)
        writer.q()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AttachmentInput").append(')')
    }
}
