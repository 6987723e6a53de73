/*
 * Finds a metadata table inside a mapped font buffer, and maps variance values to type variance
 * one to one. The reader walks the big-endian table directory for META_TAG, then walks that
 * table's entries for either metadata name. It returns a MetadataTable that points at a
 * little-endian root table and its vtable. It reads from a duplicate, so the caller's position and
 * byte order are left as they were, and it throws IOException when the directory is too large or
 * nothing matches.
 */
package app.ui5

import fontmetadata.MetadataTable
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

val Variance.toTypeVariance: TypeVariance
    get() = when (this) {
        Variance.OUT_VARIANCE -> TypeVariance.OUT
        Variance.IN_VARIANCE -> TypeVariance.IN
        Variance.INVARIANT -> TypeVariance.INV
    }

// Tags of the font table directory entry and of the entries inside that table
private const val META_TAG: Int = 1835365473

private const val METADATA_NAME: Int = 1164798569

private const val METADATA_NAME_LOWERCASE: Int = 1701669481

private const val MAX_CONSTANT_POOL_LENGTH: Int = 100

@Throws(IOException::class)
fun MappedByteBuffer.readMetadataBuffer(): MetadataTable {
    val byteBuffer = duplicate()
    byteBuffer.order(ByteOrder.BIG_ENDIAN)

    // Font version
    (byteBuffer as Buffer).position(byteBuffer.position() + 4)

    // The count is read as unsigned 16-bit, so a stored 0xFFFF becomes 65535 rather than -1 and
    // then fails the limit check.
    val constantPoolLength = byteBuffer.short.toInt() and 0xffff

    if (constantPoolLength > MAX_CONSTANT_POOL_LENGTH) {
        throw IOException("Cannot read metadata.")
    }

    // Search range, entry selector and range shift
    (byteBuffer as Buffer).position(byteBuffer.position() + 6)

    var metadataLocation = -1L

    // Each directory record is 16 bytes long; only the tag and the unsigned offset are kept, and
    // the scan stops at the first META_TAG.
    for (i in 0 until constantPoolLength) {
        val tag = byteBuffer.int
        // Checksum
        (byteBuffer as Buffer).position(byteBuffer.position() + 4)
        val offset = byteBuffer.int.toLong() and 0xffffffffL
        // Length
        (byteBuffer as Buffer).position(byteBuffer.position() + 4)
        if (META_TAG == tag) {
            metadataLocation = offset
            break
        }
    }
    if (metadataLocation != -1L) {
        // Adding the difference to the current position leaves the position equal to the offset,
        // so the offset is treated as an index from the buffer's start.
        val toSkip = (metadataLocation - byteBuffer.position()).toInt()
        (byteBuffer as Buffer).position(byteBuffer.position() + (toSkip))

        // Version, flags and data offset
        (byteBuffer as Buffer).position(byteBuffer.position() + 12)

        // Read count of metadata
        val annotationElements = byteBuffer.int.toLong() and 0xffffffffL
        for (i in 0 until annotationElements) {
            val attributeName = byteBuffer.int
            val attributeLength = byteBuffer.int.toLong() and 0xffffffffL
            byteBuffer.int
            if (METADATA_NAME == attributeName || METADATA_NAME_LOWERCASE == attributeName) {
                (byteBuffer as Buffer).position((attributeLength + metadataLocation).toInt())
                val metadata = MetadataTable()
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // The root offset is read in place without moving the position, and it counts from
                // the current position.
                val rootOffset = byteBuffer.getInt(byteBuffer.position())
                val tablePosition = byteBuffer.position() + rootOffset
                metadata.buffer = byteBuffer
                metadata.position = tablePosition
                // The vtable lies before the table by the signed int stored at the table position,
                // and its size is the short stored at the vtable's start.
                val vtableStart = tablePosition - byteBuffer.getInt(tablePosition)
                metadata.vtableStart = vtableStart
                metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(vtableStart).toInt()
                return metadata
            }
        }
    }
    throw IOException("Cannot read metadata.")
}
