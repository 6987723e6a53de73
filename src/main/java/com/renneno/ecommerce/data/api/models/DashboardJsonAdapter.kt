package com.renneno.ecommerce.data.api.models

import Fg.JsonAdapter
import Fg.JsonReader
import Fg.JsonWriter
import Fg.Moshi
import Hg.Util
import com.renneno.ecommerce.data.api.enums.DashboardKind
import u5.l_2

/**
 * Reads and writes Dashboard as a JSON object keyed "kind" and "external_id".
 */
public class DashboardJsonAdapter(moshi: Moshi) : JsonAdapter<Dashboard>() {
    private val options: l_2 = l_2.w("kind",
        "external_id")

    private val kindAdapter: JsonAdapter<DashboardKind> =
        moshi.adapter(DashboardKind::class.java, emptySet(), "kind")

    private val externalIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "externalId")

    public override fun fromJson(reader: JsonReader): Dashboard {
        reader.j()

        var kind: DashboardKind? = null
        var externalId: Int? = null
        while (reader.B()) {
            // The options order fixes the case numbers: 0 is "kind", 1 is "external_id"; -1 is any
            // other key.
            when (reader.i0(options)) {
                -1 -> {
                    reader.k0()
                    reader.r0()
                }
                // An explicit JSON null for a present key throws here, before the missing-key
                // check below.
                0 -> kind = kindAdapter.fromJson(reader) ?: throw Util.l("kind",
                    "kind", reader)
                1 -> externalId = externalIdAdapter.fromJson(reader) ?: throw Util.l("externalId",
                    "external_id", reader)
            }
        }
        reader.s()

        // A key that never appeared leaves its local null, which throws since Dashboard has no
        // default to fall back on.
        var result_0_kind = kind
        if (result_0_kind == null) {
            throw Util.f("kind", "kind", reader)
        }

        var result_1_externalId = externalId
        if (result_1_externalId == null) {
            throw Util.f("externalId", "external_id", reader)
        }

        return Dashboard(
            kind = result_0_kind,
            externalId = result_1_externalId,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Dashboard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.j()
        writer.w("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.w("external_id")
        externalIdAdapter.toJson(writer, value_.externalId)
        writer.o()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Dashboard)"
}
