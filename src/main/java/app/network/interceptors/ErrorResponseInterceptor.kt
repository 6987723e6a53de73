/*
 * Checks the body of every unsuccessful response as JSON and, when the first field is "message",
 * throws PushPushException with its text inside a try block. RuntimeException and IOException
 * raised while parsing are logged, and the response is then returned to the chain unchanged.
 */
package app.network.interceptors

import android.util.JsonReader
import com.jallavo.sdk.exception.PushPushException
import java.io.IOException
import java.io.StringReader
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import timber.log.Timber

class ErrorResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            // Read a peeked copy so the original body stays consumable for the caller
            val body = response.body
            val source = body.source().peek()
            val buffer = Buffer()
            // Asks for the whole body so that the peeked source buffers all of it; the write on
            // the next line then copies every buffered byte.
            source.request(Long.MAX_VALUE)
            buffer.write(source, minOf(Long.MAX_VALUE, source.buffer.size))
            val bodyString = buffer.asResponseBody(body.contentType(), buffer.size).string()
            try {
                StringReader(bodyString).let { reader ->
                    with(JsonReader(reader)) {
                        isLenient = true
                        beginObject()
                        // Only the first name is checked. For example, {"message":"x"} throws with
                        // x, while {"code":1,"message":"x"} throws nothing.
                        if (nextName() == "message") {
                            throw PushPushException(nextString())
                        }
                    }
                }
            } catch (e: RuntimeException) {
                Timber.e(e)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }

        return response
    }
}
