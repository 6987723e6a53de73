package codec

import android.util.Base64

/** Base64 decoding in the form the returns' downloads call it (declared nowhere): the flags first. */
object ByteDecoder {
    const val DEFAULT = Base64.DEFAULT

    fun decode(flags: Int, input: ByteArray): ByteArray = Base64.decode(input, flags)
}
