/*
 * Provides a Compose wrapper that hosts an Android viewfinder view, and a builder for a Graph API
 * POST to me/staging_resources that uploads an image given by Uri. The composable remembers its
 * token, factory, reset handler and update handler so they survive recomposition, then passes them
 * to AndroidView. The request builder accepts only the file and content schemes and packs the
 * image into a one-entry Bundle under the key file.
 */
package app.util

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.viewinterop.AndroidView
import app.deliverypoints2.MappingFunction1
import app.dispatch.LambdaDispatcher
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import graph.GraphApiCallback
import java.io.File
import java.io.FileNotFoundException
import ui.GraphApiRequest
import viewfinder.ViewfinderUpdate

@Composable
fun ViewfinderEmbed(
    modifier: Modifier,
    isOpaque: Boolean = true,
    transform: Matrix?,
    onInit: (Any?) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    // Created once per composition from the remembered coroutine scope; the reset and update
    // handlers are keyed on it, so they are rebuilt only if it changes.
    val token = remember {
        androidx.camera.viewfinder.compose.internal.a_2(coroutineScope)
    }

    val capturingViewfinder = remember { MappingFunction1(1) }

    val w = remember(token) {
        LambdaDispatcher(21, token)
    }

    // the surface size is always zero here, hence the constant key
    val r = remember(onInit, 0L, token, isOpaque, transform) {
        ViewfinderUpdate(token, onInit, isOpaque, transform)
    }

    AndroidView(
        factory = capturingViewfinder,
        modifier = modifier,
        onReset = w,
        update = r
    )
}

@Throws(FileNotFoundException::class)
fun stagingResourceRequest(
    trackeeId: AccessToken?,
    imageUri: Uri,
    callback: GraphApiCallback?
): GraphApiRequest {
    val type: GraphRequest.ParcelableResourceWithMimeType<*>
    // The scheme comparison ignores case, so FILE and Content schemes are accepted too.
    if (!"file".equals(
            imageUri.scheme, ignoreCase = true
        )
    ) {
        if (!"content".equals(
                imageUri.scheme, ignoreCase = true
            )
        ) {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
        // A content URI is passed on as the parcelable itself and is not opened here.
        type = GraphRequest.ParcelableResourceWithMimeType<Uri>(imageUri)
        val pkcs9Attr = Bundle(1)
        pkcs9Attr.putParcelable("file", type)
        return GraphApiRequest(
            trackeeId, "me/staging_resources", pkcs9Attr, HttpMethod.POST, callback
        )
    }
    val filename = imageUri.path
    // A file URI is opened as a ParcelFileDescriptor, which throws FileNotFoundException if the
    // path cannot be opened; a file URI without a path gets the same exception as an unsupported
    // scheme.
    return if (filename != null) {
        val pandora = ParcelFileDescriptor.open(
            File(filename),
            268435456
        )
        type = GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor>(pandora)
        val pkcs9Attr = Bundle(1)
        pkcs9Attr.putParcelable("file", type)
        GraphApiRequest(
            trackeeId, "me/staging_resources", pkcs9Attr, HttpMethod.POST, callback
        )
    } else {
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
}
