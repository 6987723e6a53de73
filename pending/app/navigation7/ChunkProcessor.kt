package app.navigation7

import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.domain.address.IsPostalCodeValid
import java.io.EOFException
import java.util.Arrays
import java.util.Stack
import app.webview.GetProductPricesUseCase

/**
 * Holds a single collaborator or working buffer in [value]; each method expects the value
 * that the matching constructor stores.
 */
class ChunkProcessor(
    val value: Any?,
) {
    /**
     * The value is used only by validateAddress, which casts it back to IsPostalCodeValid.
     */
    constructor(isPostalCodeValid: IsPostalCodeValid) : this(isPostalCodeValid as Any?)

    suspend fun validateAddress(address: CartAddress?): Boolean {
        val postcode = address?.postcode
        // A missing address or postcode fails at once, without calling the postal-code check.
        return if (address == null || postcode == null) {
            false
        } else {
            // Fewer than three street entries fail before the postal-code check runs.
            if (address.street.size < 3) {
                false
            } else {
                val isPostalCodeValid = value as IsPostalCodeValid
                isPostalCodeValid(postcode, address.countryCode)
            }
        }
    }

    /**
     * The value is not read by any method shown here.
     */
    constructor(getProductPricesUseCase: GetProductPricesUseCase) : this(getProductPricesUseCase as Any?)

    // Kind 4 keeps a stack of rope pieces, every other kind a 10-byte scratch buffer
    constructor(kind: Int) : this(
        when (kind) {
            4 -> Stack<z80.e_2>()
            else -> eb.t_2(10)
        },
    )

    /**
     * Adds a piece of a rope to the stack of balanced prefixes, splitting unbalanced ropes into
     * their halves first.
     */
    fun push(bestEffortProposedLeaf: z80.e_2) {
        // A balanced piece goes onto the stack directly or merged with the smaller pieces above
        // it; an unbalanced node is split and its halves pushed left before right.
        if (bestEffortProposedLeaf.h()) {
            val bestEffortProposedNodeIndex = getNodeBoundarySpec(bestEffortProposedLeaf.size())
            val bestEffortProposedNodeMaxSize = z80.v_2.Z[bestEffortProposedNodeIndex + 1]
            val rope = value as Stack<z80.e_2>
            // The piece is pushed alone when the top is at least as long as the next table entry,
            // so sizes never grow toward the top.
            if (rope.isEmpty() || rope.peek().size() >= bestEffortProposedNodeMaxSize) {
                rope.push(bestEffortProposedLeaf)
                return
            }

            val minConcatSize = z80.v_2.Z[bestEffortProposedNodeIndex]
            // Merge the smaller trees on top of the stack into one
            var leavesToBeConcatenated: z80.e_2 = rope.pop()
            // Every piece below the table minimum for the new piece is folded in, keeping the
            // left-to-right order.
            while (
                rope.isNotEmpty()
                && rope.peek().size() < minConcatSize
            ) {
                val neighboringLeaf = rope.pop()
                leavesToBeConcatenated = z80.v_2(neighboringLeaf, leavesToBeConcatenated)
            }
            // The new piece is appended to the right of the merged tree
            var latestMappedNode = z80.v_2(leavesToBeConcatenated, bestEffortProposedLeaf)
            // Merging stops once the piece below is at least as long as the table entry one above
            // the merged length.
            while (rope.isNotEmpty()) {
                val size = z80.v_2.Z[getNodeBoundarySpec(latestMappedNode.e) + 1]
                if (rope.peek().size() >= size) {
                    break
                }
                val currentPoppedSubNode = rope.pop()
                latestMappedNode = z80.v_2(currentPoppedSubNode, latestMappedNode)
            }
            rope.push(latestMappedNode)
        } else if (bestEffortProposedLeaf is z80.v_2) {
            push(bestEffortProposedLeaf.i)
            push(bestEffortProposedLeaf.v)
        } else {
            // Only the two known node kinds are supported.
            throw IllegalArgumentException(
                ("Has a new type of ByteString been created? " +
                        "Found ${bestEffortProposedLeaf::class.java}"),
            )
        }
    }

    /** Index of the last entry of the minimum-length table that is not greater than [length]. */
    private fun getNodeBoundarySpec(length: Int): Int {
        // For a miss, binarySearch returns -(insertion point) - 1, so the step below gives the
        // index just before the insertion point: with entries 1, 2, 3, 5, length 4 gives 2 (entry
        // 3).
        var index = Arrays.binarySearch(z80.v_2.Z, length)
        if (index < 0) {
            index = -(index + 1) - 1
        }
        return index
    }

    fun decodeChunks(
        source: yb.o_2,
        outer: mc.g_2,
        maxSearchBytes: Int,
    ): bb.d0_2? {
        // Only valid for an instance built with a kind other than 4.
        val dataMetadataBuffer = value as eb.t_2
        var data: bb.d0_2? = null
        var peekedBytes = 0
        while (true) {
            var limitItr = 0
            while (true) {
                // The buffer holds 20 bytes from position 10; offset and currentItr slide a
                // 10-byte window across it.
                val offset = limitItr % 10
                val currentItr = offset + 10
                // Every ten single-byte steps the last nine bytes move back to the start
                if (offset == 0 && limitItr != 0) {
                    System.arraycopy(dataMetadataBuffer.a, 10, dataMetadataBuffer.a, 0, 10 - 1)
                }
                // The first read takes a whole header, later reads one more byte each
                val readLength = if (limitItr == 0) 10 else 1
                try {
                    source.r(dataMetadataBuffer.a, currentItr - readLength, readLength)
                } catch (e: EOFException) {
                    source.n()
                    source.i(peekedBytes)
                    return data
                }

                dataMetadataBuffer.M(offset)
                dataMetadataBuffer.L(currentItr)

                if (dataMetadataBuffer.a() < 3) {
                    throw IndexOutOfBoundsException(
                        "position=" + dataMetadataBuffer.b + ", limit=" + dataMetadataBuffer.c,
                    )
                }
                val dataModel = dataMetadataBuffer.C()
                // C() reads three bytes, so stepping back leaves the position at the header start
                // for the copy below.
                dataMetadataBuffer.b -= 3
                val headerStart = dataMetadataBuffer.b
                // 4801587 == 0x494433, the bytes "ID3"
                if (dataModel == 4801587) {
                    // Only the first tag is decoded, later ones are skipped
                    dataMetadataBuffer.N(6)
                    // y() is taken here as the tag body length; the whole tag is that plus the
                    // 10-byte header.
                    val dataSize = dataMetadataBuffer.y()
                    val chunkPropLimit = dataSize + 10
                    if (data == null) {
                        val dataBuffer = ByteArray(chunkPropLimit)
                        System.arraycopy(dataMetadataBuffer.a, headerStart, dataBuffer, 0, 10)
                        source.r(dataBuffer, 10, dataSize)
                        data = mc.i_2(outer)
                            .c(dataBuffer, chunkPropLimit)
                    } else {
                        // Later tags are skipped without being parsed.
                        source.i(dataSize)
                    }
                    peekedBytes += chunkPropLimit
                    // After a tag the search starts afresh with a full header read.
                    break
                }

                // On a miss the window moves one byte, at most maxSearchBytes times.
                if (yb.b_2.h(dataMetadataBuffer.i()) == -1) {
                    if (limitItr == 0) {
                        // Grows the limit to 20 after the first header read so single bytes can
                        // follow.
                        dataMetadataBuffer.c(20)
                    }
                    if (++limitItr <= maxSearchBytes) {
                        continue
                    }
                }
                // Whatever ends the search, peeked bytes are skipped so the source continues past
                // them.
                source.n()
                source.i(peekedBytes)
                return data
            }
        }
    }
}
