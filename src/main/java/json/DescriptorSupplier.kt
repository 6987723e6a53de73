package json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Declared nowhere; written from its caller (`app/dispatch/MappingFunction`, kind 8, which registers the elements of
 * a JSON element's descriptor): the descriptor of one kind of JSON element, 0 primitive, 1 null, 2 literal, 3 object,
 * 4 array, as kotlinx.serialization's own serializers give them.
 */
class DescriptorSupplier(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        0 -> JsonPrimitive.serializer().descriptor
        1 -> JsonNull.serializer().descriptor
        // The literal's serializer is private to the library; its element of the JSON element's descriptor is it.
        2 -> JsonElement.serializer().descriptor.getElementDescriptor(2)
        3 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
