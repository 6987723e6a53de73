/*
 * Writes tagged fields into an Android Parcel. A null value writes nothing at all. Other values
 * get a header int that holds the field id, and most of them also get a 4-byte length slot that is
 * filled in after the payload is written. writeObjectHeader must be paired with finishObjectHeader
 * around each payload. combineMemberScopes merges the member scopes of several types into one.
 */
package app.ui5

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import helpers.toCompactList
import scopes.CombinedScope
import scopes.DeclarationScope
import scopes.EmptyScope
import types.ResolvedType

/**
 * Zero scopes give EmptyScope and a single scope is returned as is. Only two or more are combined
 * and then wrapped.
 */
public fun combineMemberScopes(
    message: String,
    types: Collection<ResolvedType>
): DeclarationScope {
    val scopes = types.map { it.memberScope() }.toCompactList()

    val scope: DeclarationScope = scopes
        .run {
            when (size) {
                0 -> EmptyScope
                1 -> get(0)
                else -> CombinedScope(message, toTypedArray())
            }
        }

    if (scopes.size <= 1) {
        return scope
    }

    return kotlin.reflect.jvm.internal.impl.resolve.scopes.b_2(scope)
}

public fun Parcel.writeBundle(id: Int, value: Bundle?) {
    value ?: return

    val startPos = writeObjectHeader(this, id)
    writeBundle(value)
    finishObjectHeader(this, startPos)
}

public fun Parcel.writeByteArray(id: Int, value: ByteArray?) {
    value ?: return

    val startPos = writeObjectHeader(this, id)
    writeByteArray(value)
    finishObjectHeader(this, startPos)
}

/**
 * Writes the element count, then each byte array in order, all inside one length-prefixed block.
 */
public fun Parcel.writeByteArrayArray(id: Int, value: Array<ByteArray>?) {
    value ?: return

    val startPos = writeObjectHeader(this, id)
    val arrayLength = value.size
    writeInt(arrayLength)

    for (i in 0 until arrayLength) {
        writeByteArray(value[i])
    }

    finishObjectHeader(this, startPos)
}

public fun Parcel.writeBinder(
    id: Int,
    value: IBinder?
) {
    value?: return

    val startPos = writeObjectHeader(this, id)
    writeStrongBinder(value)
    finishObjectHeader(this, startPos)
}

public fun Parcel.writeIntArray(id: Int, value: IntArray?) {
    value?: return

    val startPos = writeObjectHeader(this, id)
    writeIntArray(value)
    finishObjectHeader(this, startPos)
}

public fun Parcel.writeInteger(
    id: Int,
    value: Int?
) {
    value?: return

    // Fixed-size ints skip the length slot: the size 4 goes in the header. Example: id 3 writes
    // 0x00040003, then the value.
    writeIntegerType(this, id, 4)
    writeInt(value)
}

public fun Parcel.writeParcelable(
    id: Int,
    value: Parcelable?,
    parcelableFlags: Int
) {
    value?: return

    val startPos = writeObjectHeader(this, id)
    value.writeToParcel(this, parcelableFlags)
    finishObjectHeader(this, startPos)
}

public fun Parcel.writeString(id: Int, value: String?) {
    value ?: return

    val startPos = writeObjectHeader(this, id)
    writeString(value)
    finishObjectHeader(parcel = this, startPos)
}

public fun Parcel.writeStringArray(id: Int, value: Array<out String>?) {
    value ?: return

    val startPos = writeObjectHeader(this, id)
    writeStringArray(value)
    finishObjectHeader(this, startPos)
}

public fun Parcel.writeStringList(
    id: Int,
    strings: List<String>?
) {
    strings ?: return

    val startPos = writeObjectHeader(this, id)
    writeStringList(strings)
    finishObjectHeader(this, startPos)
}

/**
 * Null elements are written as a single 0. A non-null element gets a 1 placeholder that is then
 * overwritten with its byte length.
 */
public fun Parcel.writeParcelableArray(
    id: Int,
    parcels: Array<out Parcelable?>?,
    parcelableFlags: Int
) {
    parcels ?: return

    val startPos = writeObjectHeader(this, id)
    val size = parcels.size
    writeInt(size)

    for (i in 0 until size) {
        val el = parcels[i]

        if (el == null) {
            writeInt(0)
        } else {
            // Each element is prefixed with its written length
            val startPos1 = dataPosition()
            // Reserves the slot; once the element is written, it is rewound to and replaced with
            // endPos - startPos2.
            writeInt(1)
            val startPos2 = dataPosition()
            el.writeToParcel(this, parcelableFlags)
            val endPos = dataPosition()
            setDataPosition(startPos1)
            writeInt(endPos - startPos2)
            // Restores the write position after the payload so later fields follow it.
            setDataPosition(endPos)
        }
    }

    finishObjectHeader(this, startPos)
}

public fun Parcel.writeParcelableList(
    id: Int,
    foo: List<Parcelable?>?
) {
    foo ?: return

    val startPos = writeObjectHeader(this, id)
    val seized = foo.size
    writeInt(seized)

    foo.forEach { el ->
        if (el == null) {
            writeInt(0)
        } else {
            val startPos = dataPosition()
            writeInt(1)
            val startPos1 = dataPosition()
            // Unlike writeParcelableArray, elements here are always written with flags 0.
            el.writeToParcel(this, 0)
            val endPos = dataPosition()
            setDataPosition(startPos)
            writeInt(endPos - startPos1)
            setDataPosition(endPos)
        }
    }

    finishObjectHeader(this, startPos)
}

public fun writeIntegerType(parcel: Parcel, id: Int, size: Int) {
    // Size in the upper 16 bits and id in the lower 16, so ids must fit in 16 bits.
    parcel.writeInt(size shl 16 or id)
}

// Writes the field id with a length placeholder; returns the position where the payload starts
public fun writeObjectHeader(parcel: Parcel, id: Int): Int {
    // OR with -65536 sets the upper 16 bits to all ones, marking a field whose length follows in
    // the next int.
    parcel.writeInt(id or -65536)
    parcel.writeInt(0)

    return parcel.dataPosition()
}

// Fills in the payload length left open by writeObjectHeader
public fun finishObjectHeader(
    parcel: Parcel,
    objectStart: Int
) {
    val end = parcel.dataPosition()
    val i = end - objectStart

    // The placeholder is the int directly before objectStart, 4 bytes back. Example: a payload
    // from 100 to 112 writes 12 at position 96.
    parcel.setDataPosition(objectStart - 4)
    parcel.writeInt(i)
    parcel.setDataPosition(end)
}
