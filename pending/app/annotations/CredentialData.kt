/*
 * Holds one untyped value tagged by kind, and reads that value as annotations, a Kotlin type,
 * keyframes, a fragment operation, an int-keyed cache or a hash-map cache, depending on which
 * method is called. Each secondary constructor fixes the kind and either checks or builds the
 * value. The accessors cast value without looking at kind, so calling a method that does not match
 * the constructor throws ClassCastException. A null annotations or type argument fails at
 * construction with the same message format that getAnnotations and getType use. Subclasses supply
 * the abstract messaging, protobuf, segment and computeValue hooks.
 */
package app.annotations

import android.content.Context
import android.media.MediaCodecInfo
import android.os.Bundle
import android.view.View

import androidx.camera.video.internal.encoder.InvalidConfigException
import androidx.fragment.app.SpecialEffectsController.Operation.State

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.messaging.t_2

import app.animation.model.AnimatableValue

import app.measurement2.TaskQueue
import app.measurement2.AppContext
import app.measurement2.AppSettings
import app.measurement2.ErrorLogger
import app.measurement2.AppComponents

import checks.Preconditions

import collection.MutableIntObjectMap

import effects.OperationInfo

import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections

import keyframes.Keyframe

import layoutnodes.Measurable

import lazylayout.ItemComposer
import lazylayout.MeasuredItem

import receivers.ReceiverValue

import services.ServiceConnector

import types.KotlinType

/**
 * kind is fixed for the object's lifetime, but value is a var, so whatever replaces it later must
 * still match the casts that kind implies.
 */
abstract class CredentialData(
    val kind: Int,
    var value: Any?,
) : Analytics, AppComponents, ReceiverValue, AnimatableValue {
    companion object {
        const val HASHMAP = 11
        const val INT_OBJECT_MAP = 12
        const val CODEC_CAPABILITIES = 10
        const val ANNOTATIONS = 0
        const val TYPE = 3
        const val OBJECT_NAME = 6
        const val OPERATION = 7
        const val APP_CONTEXT = 1
        const val APP_METADATA = 4

        @JvmStatic
        @Suppress("DEPRECATION")
        private fun android.media.MediaCodecInfo.capabilitiesFor(
            mime: String,
        ): MediaCodecInfo.CodecCapabilities {
            try {
                return getCapabilitiesForType(mime)
            } catch (e: RuntimeException) {
                throw InvalidConfigException("Unable to get CodecCapabilities for mime: $mime", e)
            }
        }

        @JvmStatic
        fun throwNotNullViolation(parameterIndex: Int): Nothing {
            val format = if (parameterIndex == 1) "@NotNull method %s.%s must not return null" else "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            // The array length must match the number of %s in the chosen format, 2 or 3. With too
            // few arguments, String.format throws MissingFormatArgumentException instead of
            // building the message.
            val length = if (parameterIndex == 1) 2 else 3
            val message = java.lang.String.format(
                format,
                *arrayOfNulls<Any>(length).also {
                    when (parameterIndex) {
                        1 -> {
                            it[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                        }
                        else -> {
                            it[0] = "annotations"
                        }
                    }
                    when (parameterIndex) {
                        1 -> {
                            it[1] = "getAnnotations"
                        }
                        else -> {
                            it[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                        }
                    }
                    if (parameterIndex != 1) {
                        it[2] = "<init>"
                    }
                }
            )
            if (parameterIndex == 1) {
                throw IllegalStateException(message)
            }
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwNotNullTypeViolation(parameterIndex: Int): Nothing {
            val notNullMethod = parameterIndex == 1 || parameterIndex == 2
            val format = if (notNullMethod) "@NotNull method %s.%s must not return null" else "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            val length = if (notNullMethod) 2 else 3
            val message = java.lang.String.format(
                format,
                *arrayOfNulls<Any>(length).also {
                    when (parameterIndex) {
                        1 -> {
                            it[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                        }
                        2 -> {
                            it[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                        }
                        else -> {
                            it[0] = "receiverType"
                        }
                    }
                    when (parameterIndex) {
                        1 -> {
                            it[1] = "getType"
                        }
                        2 -> {
                            it[1] = "getOriginal"
                        }
                        else -> {
                            it[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                        }
                    }
                    if (!notNullMethod) {
                        it[2] = "<init>"
                    }
                }
            )
            if (notNullMethod) {
                throw IllegalStateException(message)
            }
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Fetches the codec capabilities eagerly, so an unsupported mime fails here with
     * InvalidConfigException rather than on a later use.
     */
    constructor(
        mediaCodecInfo: MediaCodecInfo,
        mime: String,
    ) : this(
        CODEC_CAPABILITIES,
        mediaCodecInfo.capabilitiesFor(mime)
    )

    /**
     * A null argument fails with IllegalArgumentException through index 0, before any object
     * exists.
     */
    constructor(annotations: Annotations?) : this(
        ANNOTATIONS,
        annotations ?: throwNotNullViolation(0),
    )

    constructor(receiverType: KotlinType?) : this(
        TYPE,
        receiverType ?: throwNotNullTypeViolation(0),
    )

    constructor(objectName: String) : this(
        OBJECT_NAME,
        objectName,
    )

    constructor(operation: OperationInfo) : this(
        OPERATION,
        operation,
    )

    constructor(appContext: AppContext) : this(
        APP_CONTEXT,
        appContext,
    ) {
        Preconditions.checkNotNull(appContext)
    }

    /**
     * Only the bundle is stored; the type string is ignored.
     */
    constructor(type: String, data: Bundle) : this(
        APP_METADATA,
        data,
    )

    /**
     * Only HASHMAP and INT_OBJECT_MAP get a fresh empty container; any other kind starts with
     * value null.
     */
    constructor(kind: Int) : this(
        kind,
        value = when (kind) {
            HASHMAP -> HashMap<Any?, Any?>()
            INT_OBJECT_MAP -> MutableIntObjectMap<Any?>()
            else -> {
                null
            }
        }
    )

    /**
     * value must be a list of Keyframe. An empty list, or a single static keyframe, counts as
     * static; two keyframes return false even if both are static.
     */
    open override fun isStatic(): Boolean {
        val keyframes = value as List<*>
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe).isStatic()
    }

    /**
     * This getter, getContext, getLogger, getTaskRunner and getServiceConnector all throw
     * NullPointerException here, so a subclass must override each one it expects callers to use.
     */
    open override fun getAppSettings(): AppSettings {
        throw NullPointerException()
    }

    open override fun getContext(): Context {
        throw NullPointerException()
    }

    open override fun getLogger(): ErrorLogger {
        throw NullPointerException()
    }

    open override fun getKeyframes(): List<*> {
        return value as List<*>
    }

    open override fun getTaskRunner(): TaskQueue {
        throw NullPointerException()
    }

    open override fun getServiceConnector(): ServiceConnector {
        throw NullPointerException()
    }

    open override fun getAnnotations(): Annotations {
        // Casting to the nullable type routes a null value to throwNotNullViolation(1), giving
        // IllegalStateException instead of a bare NullPointerException.
        return value as Annotations? ?: throwNotNullViolation(1)
    }

    open override fun getType(): KotlinType {
        // Same pattern as getAnnotations: a null value gives IllegalStateException through
        // throwNotNullTypeViolation(1).
        return value as KotlinType? ?: throwNotNullTypeViolation(1)
    }

    open fun disposeDelegate() {
        // Requires the AppContext kind. It takes the isDisposed handle, passes it to
        // AppContext.checkInitialized and only then calls disposeDelegate on it.
        val disposableHandle = (value as AppContext).isDisposed
        AppContext.checkInitialized(disposableHandle)
        disposableHandle.disposeDelegate()
    }

    abstract fun dispatchMessage(message: t_2)

    abstract fun describe(): String

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeFrom(data: ByteString): com.google.crypto.tink.shaded.protobuf.a_2

    abstract fun mergeFrom(message: com.google.crypto.tink.shaded.protobuf.a_2): com.google.crypto.tink.shaded.protobuf.a_2

    @Throws(GeneralSecurityException::class)
    abstract fun validateMessage(message: com.google.crypto.tink.shaded.protobuf.a_2)

    abstract fun createSegment(startLayout: Int, startCol: Int, endLayout: Int, endCol: Long): MeasuredItem

    override fun toString(): String {
        when (kind) {
            // Kind 8 treats value as a list. An empty list gives "", and [1, 2] gives "values=[1,
            // 2]"; every other kind uses Object.toString.
            8 -> {
                val builder = StringBuilder()
                val values = value as List<*>
                if (values.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Requires the INT_OBJECT_MAP kind. The cache key is the index alone, so a later call with a
     * different argument for the same index gets the list measured with the first call's argument.
     */
    open fun getCachedArguments(itemComposer: ItemComposer, index: Int, argument: Long): List<*> {
        @Suppress("UNCHECKED_CAST")
        val cache = value as MutableIntObjectMap<Any?>
        val cached = cache.get(index) as List<*>?
        if (cached != null) {
            return cached
        }
        // On a miss, every composed item is measured with argument, in order, and the whole result
        // list is stored before being returned.
        val items = itemComposer.compose(index)
        val size = items.size
        val results = ArrayList<Any?>(size)
        for (position in 0 until size) {
            // Each composed item must be Measurable, or the cast throws before anything is cached.
            results.add((items[position] as Measurable).measure(argument))
        }
        cache.set(index, results)
        return results
    }

    open fun createEmptyMap(): Map<*, *> {
        // Returns the shared immutable empty map, so any attempt to modify it throws
        // UnsupportedOperationException.
        return Collections.EMPTY_MAP
    }

    /**
     * Derives the view's current state and compares it with the operation's final state. It
     * returns true when the two match, or when neither is VISIBLE. For example, GONE against
     * INVISIBLE is true and VISIBLE against GONE is false. A missing view gives a null state,
     * which counts as not VISIBLE.
     */
    open fun isOperationVisible(): Boolean {
        val operation = value as OperationInfo
        val view = operation.fragment.view
        val state: State?
        if (view != null) {
            // A view that is VISIBLE but fully transparent is treated as INVISIBLE.
            state = if (view.alpha == 0f && view.visibility == View.VISIBLE) {
                State.INVISIBLE
            } else {
                when (view.visibility) {
                    View.VISIBLE -> {
                        State.VISIBLE
                    }
                    View.INVISIBLE -> {
                        State.INVISIBLE
                    }
                    View.GONE -> {
                        State.GONE
                    }
                    else -> {
                        // Any visibility other than the three View constants stops the check with
                        // IllegalArgumentException.
                        throw IllegalArgumentException("Unknown visibility ${view.visibility}")
                    }
                }
            }
        } else {
            state = null
        }
        val finalState = operation.finalState
        return state == finalState || state != State.VISIBLE && finalState != State.VISIBLE
    }

    @Suppress("UNCHECKED_CAST")
    open fun getOrComputeCached(key: Any?): Any? {
        // The lock is the map itself, so every caller of this method on the same instance is
        // serialized, including while computeValue runs.
        synchronized(value as HashMap<Any?, Any?>) {
            val cache = value as HashMap<Any?, Any?>
            // Uses containsKey rather than a null check, so a key whose computed value is null is
            // cached and not computed again.
            if (!cache.containsKey(key)) {
                val computed = computeValue(key)
                cache.put(key, computed)
                return computed
            }
            return cache.get(key)
        }
    }

    /**
     * Called only on a cache miss and while the map's lock is held.
     */
    abstract fun computeValue(key: Any?): Any?
}
