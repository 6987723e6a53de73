/*
 * A CaptureRequest2 that passes its priority and Size straight to the superclass and answers
 * provideFuture with ImmediateFuture.nullFuture.
 */
package app.features

import android.util.Size
import capture.CaptureRequest2
import com.google.common.util.concurrent.ListenableFuture
import futures.ImmediateFuture

class ImmediateFutureResult(priority: Int, context: Size) : CaptureRequest2(priority, context) {
    override fun provideFuture(): ListenableFuture<*> = ImmediateFuture.nullFuture
}
