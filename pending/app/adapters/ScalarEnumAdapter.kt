/*
 * Reads and writes GraphQL values through one adapter class whose integer kind picks the shape.
 * Kind 0 writes a name/value input as two JSON fields, and kinds 1, 2 and every other kind convert
 * between an enum entry and its rawValue string. The companion holds one shared instance per kind,
 * and kind 0 can be written but never read.
 */
package app.adapters

import ai.priledex.obfs.graphql.GraphQlKind
import ai.priledex.obfs.graphql.GraphQlType
import ai.priledex.obfs.graphql.PaymentMethod2
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter
import input.NameValueInput

class ScalarEnumAdapter(
    val kind: Int
) : ResponseAdapter {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        when (kind) {
            0 -> {
                // A value of another type makes this cast throw ClassCastException, and the same
                // holds for each branch below.
                value as NameValueInput
                writer.name("name")
                Adapters.a.toJson(writer, customScalarAdapters, value.name)
                writer.name("value")
                Adapters.a.toJson(writer, customScalarAdapters, value.value)
            }

            1 -> {
                value as GraphQlKind
                writer.stringValue(value.rawValue)
            }

            2 -> {
                value as GraphQlType
                writer.stringValue(value.rawValue)
            }

            else -> {
                value as PaymentMethod2
                writer.stringValue(value.rawValue)
            }
        }
    }

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters
    ) = when (kind) {
        // Reading kind 0 always throws, so pairAdapter works only through toJson.
        0 -> throw IllegalStateException("Input type used in output position")
        1 -> {
            val s = reader.nextString()!!
            // A string that matches no rawValue, such as a name the enum does not declare, yields
            // UNKNOWN__ instead of failing. A null string fails earlier, at the !!, with
            // NullPointerException.
            GraphQlKind.entries.firstOrNull { it.rawValue == s } ?: GraphQlKind.UNKNOWN__
        }

        2 -> {
            val s = reader.nextString()!!
            GraphQlType.entries.firstOrNull { it.rawValue == s } ?: GraphQlType.UNKNOWN__
        }

        else -> {
            val s = reader.nextString()!!
            PaymentMethod2.entries.firstOrNull { it.rawValue == s } ?: PaymentMethod2.UNKNOWN__
        }
    }

    companion object {
        @JvmField
        val pairAdapter = ScalarEnumAdapter(0)

        @JvmField
        val kindAdapter = ScalarEnumAdapter(1)

        @JvmField
        val typeAdapter = ScalarEnumAdapter(2)

        /**
         * Kind 3 reaches the else branches, so any kind above 2 would behave the same way.
         */
        @JvmField
        val statusAdapter = ScalarEnumAdapter(3)
    }
}
