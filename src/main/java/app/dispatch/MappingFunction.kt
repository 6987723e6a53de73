/*
 * Bundles many small lambdas into one function object whose type code picks the mapping applied to
 * its argument. Each branch casts the value to the type it expects, so a mismatched value throws
 * ClassCastException when invoked. Branches return a field, a Boolean character test, a built
 * string, or Unit after a side effect or a bare cast. Any code above 28 falls into the last
 * branch, which returns a delivery point id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import app.filters.ColorItemState
import com.apollographql.apollo.api.json.JsonWriter
import app.ui.TaxonomyProductViewHolder
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.data.api.models.CalendarEvent
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import json.DescriptorSupplier
import kotlinx.serialization.json.JsonElement as JsonValue
import json.LazyDescriptor
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import kotlinx.serialization.json.internal.printQuoted

class MappingFunction(@JvmField val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (type) {
            // Returns the use case's current configuration.
            0 -> (value as androidx.camera.core.UseCase).currentConfig
            1 -> {
                val receiver = value as SemanticsReceiver
                val key = androidx.compose.ui.semantics.SemanticsProperties.SelectableGroup
                // Marks the semantics node as a selectable group; the value is Unit.
                receiver.set(key, Unit)
                Unit
            }
            // Codes 2 to 7 are character predicates. 2 and 3 match '-', 4 matches 'T' in either
            // case, and 5 and 6 match ':'.
            2 -> value as Char == '-'
            3 -> value as Char == '-'
            4 -> {
                val charValue = value as Char
                charValue == 'T' || charValue == 't'
            }
            5 -> value as Char == ':'
            6 -> value as Char == ':'
            7 -> {
                val charValue = value as Char
                // ':' follows '9' in ASCII, so this accepts exactly '0' through '9'.
                charValue >= '0' && charValue < ':'
            }
            8 -> {
                val builder = value as DescriptorBuilder
                // Registers five named elements whose descriptors are supplied lazily by
                // DescriptorSupplier codes 0 to 4, in the order shown.
                val primitive = DescriptorSupplier(0)
                builder.element("JsonPrimitive", LazyDescriptor(primitive))
                val jsonNull = DescriptorSupplier(1)
                builder.element("JsonNull", LazyDescriptor(jsonNull))
                val literal = DescriptorSupplier(2)
                builder.element("JsonLiteral", LazyDescriptor(literal))
                val jsonObject = DescriptorSupplier(3)
                builder.element("JsonObject", LazyDescriptor(jsonObject))
                val jsonArray = DescriptorSupplier(4)
                builder.element("JsonArray", LazyDescriptor(jsonArray))
                Unit
            }
            9 -> {
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val element = entry.value as JsonValue
                val builder = StringBuilder()
                // The key is written quoted, then a colon and the element's string form. For
                // example, key a with element 1 gives "a":1.
                builder.printQuoted(key)
                builder.append(':').append(element).toString()
            }
            10 -> {
                // This and the other cast-then-Unit branches only check the value's type and
                // return Unit.
                value as JsonWriter
                Unit
            }
            11 -> (value as CartProduct).product.sku
            12 -> (value as CartProduct).product.sku
            13 -> {
                val product = value as CartProduct
                val id = product.product.id
                // Gives JSON-like text with the quantity unquoted. For example, id 42 and quantity
                // 3 give {"id": "42", "quantity": 3}.
                val quantity = product.quantity
                "{\"id\": \"" + id + "\", \"quantity\": " + quantity + "}"
            }
            14 -> {
                val product = value as CartProduct
                val id = product.product.id
                val quantity = product.quantity
                "{\"id\": \"" + id + "\", \"quantity\": " + quantity + "}"
            }
            15 -> {
                value as Int
                Unit
            }
            16 -> {
                value as TaxonomyProductViewHolder
                Unit
            }
            17 -> (value as PageElement).id
            // Returns the Int unchanged; a non-Int throws.
            18 -> value as Int
            19 -> {
                value as CalendarEvent
                Unit
            }
            20 -> {
                value as BasketballLevel
                Unit
            }
            21 -> {
                value as PageElement
                Unit
            }
            22 -> {
                value as PageContainer
                Unit
            }
            23 -> {
                value as BasketballLevel
                Unit
            }
            24 -> {
                value as BasketballTeam
                Unit
            }
            25 -> (value as ColorItemState).id
            26 -> {
                value as ColorItemState
                "Item"
            }
            27 -> (value as DeliveryPointUiModel).id
            28 -> {
                value as DeliveryPointUiModel
                "item"
            }
            else -> (value as DeliveryPointUiModel).id
        }
    }
}
