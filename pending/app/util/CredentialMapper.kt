/*
 * Renders a camera viewfinder and maps platform data into app types. ViewfinderLayout clips and
 * fills a box, settles the implementation mode, builds a sizing modifier and a surface-request
 * handler, then calls ViewfinderSurfaceContent, which shows either an external surface or an
 * embedded one with a transform that undoes the display rotation. createFromCredentialBundle turns
 * a credential type string and Bundle into CredentialData, falling back to a generic record when
 * parsing fails. The two SerializersModuleBuilder extensions pick a polymorphic serializer by
 * runtime class or by serial name, trying registered serializers before the default provider.
 */
package app.util

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.Surface
import androidx.camera.viewfinder.core.ImplementationMode
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.internal.FrameworkClassParsingException
import app.surface.SizeLambda
import credential.CredentialData
import decoding.Decoder
import draw.ModifierHelper
import geometry.RectFPreset
import graphics.BitmapAccessor
import graphics.FloatArrayHolder
import layout.ModifierTransformer
import layout.ViewfinderConfig
import modifier.Modifier
import modifier.ViewfinderLayout
import org.json.JSONObject
import polymorphic.PolymorphicErrors
import preview.TransformInfo
import preview.ViewfinderLayoutParams
import request.SurfaceRequest
import serialization.SerializationStrategy
import serialization.SerializersModuleBuilder
import sizing.SizeModifiers

/**
 * Chooses the surface by mode; width and height only feed the embedded path, where they define the
 * preview rect the rotation transform is built from.
 */
@Composable
fun ViewfinderSurfaceContent(
    width: Int,
    height: Int,
    transformInfo: TransformInfo,
    implementationMode: ImplementationMode,
    modifier: Modifier,
    onSurfaceRequest: ((SurfaceRequest) -> Unit)?
) {
    when (implementationMode) {
        ImplementationMode.EXTERNAL -> {
            ViewfinderPanelImpl.ExternalSurface(modifier, false, onSurfaceRequest)
        }
        ImplementationMode.EMBEDDED -> {
            // The display rotation is read again whenever the configuration changes
            val displayRotation = key(LocalConfiguration.current) {
                // Only the four Surface rotation constants map to degrees; any other value throws
                // UnsupportedOperationException during composition.
                when (val surfaceRotation = LocalView.current.display.rotation) {
                    Surface.ROTATION_0 -> 0
                    Surface.ROTATION_90 -> 90
                    Surface.ROTATION_180 -> 180
                    Surface.ROTATION_270 -> 270
                    else -> throw UnsupportedOperationException(
                        "Unsupported surface rotation: $surfaceRotation"
                    )
                }
            }
            // remember keeps one holder across recompositions, so the same values array is passed
            // to setFrom and to the embedded surface each time.
            val transformHolder = remember { FloatArrayHolder(FloatArrayHolder.createValues()) }
            val surfaceTransform = transformHolder.values
            val previewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val normalizedRect = RectFPreset.normalizedRect
            // Map the preview into the normalized rect, undo the display rotation and map it back
            val matrix = Matrix()
            matrix.setRectToRect(previewRect, normalizedRect, Matrix.ScaleToFit.FILL)
            // postRotate with no pivot turns about the origin of the normalized space, and the
            // negative angle compensates the display: with ROTATION_90 the content is rotated by
            // -90 degrees.
            matrix.postRotate(-displayRotation.toFloat())
            val inverse = Matrix()
            inverse.setRectToRect(normalizedRect, previewRect, Matrix.ScaleToFit.FILL)
            // postConcat applies the inverse last, so the full order is preview to normalized,
            // rotate, normalized back to preview size; changing the order would rotate in pixel
            // space instead.
            matrix.postConcat(inverse)
            BitmapAccessor.setFrom(matrix, surfaceTransform)
            ViewfinderSurfaceContentImpl.EmbeddedSurface(modifier, false, surfaceTransform, onSurfaceRequest)
        }
    }
}

/**
 * Sizes and hosts the viewfinder: the incoming modifier goes only to the outer Box, while the
 * surface gets a fresh modifier carrying the computed layout.
 */
@Composable
fun ViewfinderLayout(
    layoutInfo: ViewfinderLayoutParams,
    modifier: Modifier,
    transformInfo: TransformInfo,
    outputTransform: ViewfinderLayout,
    aspectRatioMode: ViewfinderConfig,
    onSurfaceRequest: ((SurfaceRequest) -> Unit)?
) {
    Box(modifier = ModifierHelper.clipToBounds(modifier).then(SizeModifiers.fillMaxSize)) {
        // Keying on layoutInfo drops every remembered value inside when it changes, so mode,
        // sizing and handler are all rebuilt for a new layout.
        key(layoutInfo) {
            val layoutDirection = LocalConfiguration.current.layoutDirection
            val implMode = remember(layoutInfo.implementationMode) {
                // A null implementationMode falls back to
                // ReviewScreens.defaultImplementationMode().
                layoutInfo.implementationMode ?: ReviewScreens.defaultImplementationMode()
            }
            val isEmbedded = remember(implMode) {
                // A new state object is created whenever implMode changes; the same object is
                // shared by the sizing lambda and the request handler.
                mutableStateOf(implMode == ImplementationMode.EMBEDDED)
            }
            // Sizing is rebuilt whenever any of these inputs change, including layout direction
            // taken from the current configuration.
            val viewfinderSize = remember(
                layoutInfo.width, layoutInfo.height, transformInfo, layoutDirection, aspectRatioMode, outputTransform, isEmbedded
            ) {
                SizeLambda(
                    layoutInfo.width, layoutInfo.height, transformInfo, layoutDirection,
                    aspectRatioMode, outputTransform, isEmbedded
                )
            }
            // The layout is applied to the bare Modifier companion rather than to the outer
            // modifier, which already went to the Box.
            val sizedModifier = ModifierTransformer.layout(Modifier, viewfinderSize)
            val surfaceRequestHandler = remember(layoutInfo, onSurfaceRequest, isEmbedded) {
                androidx.camera.viewfinder.compose.b_2(layoutInfo, onSurfaceRequest, isEmbedded)
            }
            ViewfinderSurfaceContent(
                layoutInfo.width, layoutInfo.height, transformInfo, implMode,
                sizedModifier, surfaceRequestHandler
            )
        }
    }
}

/**
 * Maps a credential type and its Bundle to CredentialData; for example a password bundle without
 * the id key makes id!! throw, the inner catch rethrows FrameworkClassParsingException, and the
 * outer catch returns CredentialData(0, data, type).
 */
fun createFromCredentialBundle(type: String, data: Bundle): CredentialData {
    // Any bundle that cannot be parsed falls back to a generic credential of the given type
    return try {
        when (type) {
            "android.credentials.TYPE_PASSWORD_CREDENTIAL" -> {
                try {
                    val id = data.getString("androidx.credentials.BUNDLE_KEY_ID")
                    val password = data.getString("androidx.credentials.BUNDLE_KEY_PASSWORD")
                    // The id is only checked for presence and is not stored in the result.
                    id!!
                    CredentialData(2, data, password!!)
                } catch (e: Exception) {
                    throw FrameworkClassParsingException()
                }
            }
            "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" -> {
                try {
                    val json = data.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON")
                    CredentialData(3, data, json!!)
                } catch (e: Exception) {
                    throw FrameworkClassParsingException()
                }
            }
            "androidx.credentials.TYPE_DIGITAL_CREDENTIAL" -> {
                try {
                    // The request value may be stored as bytes or as a string; bytes are decoded
                    // as UTF-8, and any other type fails the cast and falls back to the generic
                    // record.
                    val json = data.get("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")!!
                    if (json is ByteArray) {
                        CredentialData(1, data, String(json, Charsets.UTF_8))
                    } else {
                        CredentialData(1, data, json as String)
                    }
                } catch (e: Exception) {
                    throw FrameworkClassParsingException()
                }
            }
            "androidx.credentials.TYPE_RESTORE_CREDENTIAL" -> {
                // Unlike the other branches, failures here are not FrameworkClassParsingException,
                // so they escape to the caller instead of falling back: a missing value throws
                // NoCredentialException, and empty or non-object JSON throws
                // IllegalArgumentException.
                val jsonFromBundle = data.getString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE")
                if (jsonFromBundle == null) {
                    throw NoCredentialException("The device does not contain a restore credential.")
                }
                val restoreCredentialData = CredentialData("androidx.credentials.TYPE_RESTORE_CREDENTIAL", data)
                if (jsonFromBundle.isEmpty()) {
                    throw IllegalArgumentException(
                        "authenticationResponseJson must not be empty, and must be a valid JSON"
                    )
                }
                try {
                    // The JSONObject is built only to check that the text parses, and its result
                    // is discarded.
                    JSONObject(jsonFromBundle)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "authenticationResponseJson must not be empty, and must be a valid JSON"
                    )
                }
                restoreCredentialData
            }
            else -> {
                // Any unrecognized type takes the generic fallback path.
                throw FrameworkClassParsingException()
            }
        }
    } catch (e: FrameworkClassParsingException) {
        CredentialData(0, data, type)
    }
}

/**
 * Finds a serializer for value: only when value is an instance of baseClass does it look up the
 * exact runtime class under baseClass and then the default provider called with value; otherwise
 * it reports the subtype as not registered.
 */
fun SerializersModuleBuilder.encodePolymorphic(
    encoder: SerialEncoder,
    value: Any
): SerializationStrategy<Any> {
    val serializersModule = encoder.serializersModule
    val baseClass = this.baseClass
    var serializer: SerializationStrategy<Any>? = null
    if (baseClass.isInstance(value)) {
        val classToSerializer = serializersModule.classSerializers
        val classSerializers = classToSerializer[baseClass]
        val valueClass = value::class
        serializer = classSerializers?.get(valueClass) as? SerializationStrategy<Any>
        if (serializer == null) {
            val classDefaultProvider = serializersModule.defaultSerializerProviders
            val defaultProvider = classDefaultProvider[baseClass]
            serializer = (defaultProvider as? Function1<Any, SerializationStrategy<Any>?>)?.invoke(value)
        }
    }
    if (serializer == null) {
        // A class with no simple name, such as an anonymous one, is reported by its full toString
        // form.
        val simpleName = value::class.simpleName ?: value::class.toString()
        PolymorphicErrors.throwSubtypeNotRegistered(simpleName, baseClass)
    }
    return serializer
}

/**
 * Finds a deserializer by serial name under baseClass, then asks the default provider with the
 * same name; a null className is passed to both lookups unchanged.
 */
fun SerializersModuleBuilder.decodePolymorphic(
    decoder: Decoder,
    className: String?
): SerializationStrategy<Any> {
    val serializersModule = decoder.serializersModule
    val baseClass = this.baseClass
    val classNameToSerializer = serializersModule.namedSerializers
    val serializers = classNameToSerializer[baseClass]
    var serializer = serializers?.get(className) as? SerializationStrategy<Any>
    if (serializer == null) {
        val classDefaultProvider = serializersModule.defaultDeserializerProviders
        val defaultProvider = classDefaultProvider[baseClass]
        serializer = (defaultProvider as? Function1<String?, SerializationStrategy<Any>?>)?.invoke(className)
    }
    if (serializer == null) {
        PolymorphicErrors.throwSubtypeNotRegistered(className, baseClass)
    }
    return serializer
}
