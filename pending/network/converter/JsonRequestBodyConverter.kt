/*
 * Writes the value through the held adapter into a buffer, reads the buffered bytes back as a
 * ByteString, and returns them paired with the JSON UTF-8 media type constant.
 */
package network.converter

import a50.x_2
import dc0.f_2
import lb0.s_2
import lb0.z_2
import okio.ByteString
import qc0.k_2
import app.util.a1_2

class JsonRequestBodyConverter(
    @JvmField val adapter: a50.s_2<Any?>,
) : k_2 {
    override fun f(value: Any?): Any? {
        val buffer = f_2()
        val writer = x_2(buffer)
        adapter.f(writer, value)
        val content: ByteString = buffer.w(buffer.e)
        return z_2(MEDIA_TYPE, content)
    }

    companion object {
        @JvmField
        val MEDIA_TYPE: s_2 = a1_2.a("application/json; charset=UTF-8")
    }
}
