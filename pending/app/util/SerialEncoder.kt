/*
 * Holds a base encoder in which each element-level method first calls encodeElement with the
 * descriptor and index and then the matching value method, so a subclass supplies the abstract
 * primitive writes and element marking. Nullable elements choose between the serializer's own null
 * handling and encodeNull. A list extension copies an ArrayList into a persistent immutable list,
 * and a companion helper maps an index to a value from 1 to 6.
 */
package app.util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * For an ArrayList receiver the last branch runs, adding every element in order to an empty
 * persistent list.
 */
fun <T> ArrayList<T>.toImmutableList(): ImmutableList<T> =
    when (this) {
        is ImmutableList<T> -> this
        is PersistentList<T> -> this
        is PersistentList.Builder<T> -> build()
        else -> persistentListOf<T>().addAll(this)
    }

@Suppress("UNUSED_PARAMETER")
public abstract class SerialEncoder {

    public abstract fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean

    /**
     * By default inline values are written by this same encoder.
     */
    public open fun encodeInline(descriptor: SerialDescriptor): SerialEncoder = this

    /**
     * The returned encoder is the one the inline element's value must be written to, obtained from
     * encodeInline with descriptor.o(index).
     */
    public open fun encodeInlineElement(descriptor: za0.e1_2, index: Int): SerialEncoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.o(index))
    }

    public open fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    public open fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?,
    ) {
        encodeElement(descriptor, index)
        // A nullable serializer writes null itself, so the value goes straight to it; for a
        // non-nullable one a null value is written with encodeNull and never reaches the
        // serializer.
        if (serializer.descriptor.isNullable) {
            @Suppress("UNCHECKED_CAST")
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
        } else if (value == null) {
            encodeNull()
        } else {
            encodeSerializableValue(serializer, value)
        }
    }

    public open fun <T : Any> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T,
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    public open fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    /**
     * Does nothing by default, so subclasses that close structures must override it.
     */
    public open fun endStructure(descriptor: SerialDescriptor) {}

    public companion object {
        // Maps a zero-based index to its one-based value in 1..6, falling back to 1.
        @JvmStatic
        public fun valueForIndex(index: Int): Int {
            // Example: index 0 gives 1 and index 5 gives 6; index 6 or -1 matches nothing and
            // returns 1.
            for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }
    }

    public abstract fun beginStructure(descriptor: SerialDescriptor): SerialEncoder
    public abstract fun encodeBoolean(value: Boolean)
    public abstract fun encodeByte(value: Byte)
    public abstract fun encodeChar(value: Char)
    public abstract fun encodeDouble(value: Double)
    /**
     * Called before each element's value by every element-level method above, so implementations
     * can write the element's name or separator here.
     */
    public abstract fun encodeElement(descriptor: SerialDescriptor, index: Int)
    public abstract fun encodeEnum(descriptor: SerialDescriptor, index: Int)
    public abstract fun encodeFloat(value: Float)
    public abstract fun encodeInt(value: Int)
    public abstract fun encodeLong(value: Long)
    public abstract fun encodeNull()
    public abstract fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)
    public abstract fun encodeShort(value: Short)
    public abstract fun encodeString(value: String)
    public abstract fun getSerializersModule(): SerializersModule
}
