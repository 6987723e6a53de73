/*
 * Bundles several unrelated callback implementations in one class and serves as a component
 * factory, clock source, Facebook profile response handler, phone-metadata extractor and
 * `Signature` supplier. `createComponent` picks its product from `componentType`: the value 6
 * selects a path that lazily creates a shared registry before returning a
 * `MeasurementFlagProvider`, and any other value wraps the builder's `Context`. The companion
 * object resolves camera feature groups. Its public `resolveFeatureGroup` checks the session's
 * features and passes them to the private overload, which validates use cases and required
 * features in order. The private overload then hands filtered preferred features to
 * `DelegatingHolder.resolve`, and the public method turns that outcome into a group or an
 * exception.
 */
package app.core3

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log

import androidx.camera.core.featuregroup.impl.UseCaseType

import com.facebook.FacebookException
import com.facebook.Profile

import io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneMetadata

import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.NoWhenBranchMatchedException

import org.json.JSONObject

import logging.AppLogger
import session.BaseLandingBinding
import camerainfo.CameraInfoInternal
import texture.DelegatingHolder
import app.features.ResolvedFeatureGroup
import camera.feature.UnsupportedUseCaseFeature
import camera.feature.UseCaseMissingFeature
import camera.feature.SupportedFeature
import app.camera.feature.CameraFeature
import resolution.FeatureUnsupported
import usecase.UseCaseTypes

import timing.TimeSource
import phonenumber.MetadataExtractor
import security.SignatureProvider
import factories.ComponentFactory
import handlers.ResponseHandler
import app.social.ResultCallback
import appcontext.ContextComponent
import appcontext.ComponentHolder
import measurement.flags.MeasurementFlagProvider
import profiles.ProfileHolder
import newsui.NewsComposables
import components.ComponentBuilder
import firelog.DeliveryPointsRepository
import firelog.LoggingOptions
import com.google.android.gms.internal.mlkit_common.b_2
import androidx.camera.core.g_2

class CompositeCallbacks(@JvmField val componentType: Int) : TimeSource, MetadataExtractor, SignatureProvider, ResultCallback, ComponentFactory, ResponseHandler {
    /**
     * The `ContextComponent` lookup on the 6 path discards its result. The registry fetch only
     * checks that the entry casts to `b_2`, and the method returns a new
     * `MeasurementFlagProvider(0)` regardless.
     */
    override fun createComponent(builder: ComponentBuilder): Any {
        return when (componentType) {
            6 -> {
                builder.get(ContextComponent::class.java)
                // The inner `synchronized` block on the same class monitor re-enters a lock this
                // thread already holds, so the nesting cannot deadlock.
                synchronized(NewsComposables::class.java) {
                    // Both option flags are always set, so this check never fails.
                    val setFlags = (1 or 2).toByte()
                    // Bit 1 stands for enableFirelog and bit 2 for firelogEventType, and each
                    // cleared bit adds its name to the message. For example, a value of 1 would
                    // report " firelogEventType".
                    if (setFlags.toInt() != 3) {
                        val missing = StringBuilder()
                        if ((setFlags.toInt() and 1) == 0) {
                            missing.append(" enableFirelog")
                        }
                        if ((setFlags.toInt() and 2) == 0) {
                            missing.append(" firelogEventType")
                        }
                        throw IllegalStateException("Missing required properties:" + missing.toString())
                    }
                    val options = LoggingOptions()
                    synchronized(NewsComposables::class.java) {
                        // The null check and the assignment both run under the class lock, so
                        // concurrent callers create at most one `DeliveryPointsRepository`.
                        if (NewsComposables.registry == null) {
                            NewsComposables.registry = DeliveryPointsRepository(0)
                        }
                        NewsComposables.registry!!.get(options) as b_2
                    }
                }
                MeasurementFlagProvider(0)
            }
            else -> ComponentHolder(builder.get(Context::class.java) as Context)
        }
    }

    /**
     * `System.nanoTime` has an arbitrary origin, so only differences between readings mean
     * anything. `toMicros` truncates, so 1,999 ns becomes 1 µs.
     */
    override fun getNanoTimeMicros(): Long {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
    }

    override fun onError(error: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    /**
     * `optString` returns an empty string for a missing key rather than null, so this early return
     * happens only when `response` itself is null.
     */
    override fun onSuccess(response: JSONObject?) {
        val userId = response?.optString("id")
        if (userId == null || response == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val link = response.optString("link")
        // The explicit null fallback makes a missing "profile_picture" key yield a null picture
        // `Uri` instead of parsing an empty string.
        val profilePicture = response.optString("profile_picture", null as String?)
        ProfileHolder.Companion.getInstance().setCurrentProfile(
            Profile(
                userId,
                response.optString("first_name"),
                response.optString("middle_name"),
                response.optString("last_name"),
                response.optString("name"),
                if (link != null) Uri.parse(link) else null,
                if (profilePicture != null) Uri.parse(profilePicture) else null
            ), true
        )
    }

    override fun extractMetadataValue(metadata: PhoneMetadata): Any? {
        return metadata.a1
    }

    /**
     * `elapsedRealtimeNanos` counts from boot and keeps running during deep sleep, so these
     * readings stay comparable across sleep, unlike `nanoTime`.
     */
    override fun getElapsedRealtimeMicros(): Long {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos())
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getSignatureInstance(
        algorithm: String?,
        provider: Provider?
    ): Any {
        // With a null provider, `getInstance` takes the first installed provider that supports the
        // algorithm. Otherwise it binds to the given provider. Either call throws
        // `NoSuchAlgorithmException` when the algorithm is unavailable.
        return if ((provider == null)) Signature.getInstance(algorithm) else Signature.getInstance(
            algorithm,
            provider
        )
    }

    companion object {
        @JvmStatic
        fun resolveFeatureGroup(sessionConfig: BaseLandingBinding, cameraInfoInternal: CameraInfoInternal): ResolvedFeatureGroup? {
            val resolver = DelegatingHolder(cameraInfoInternal)
            AppLogger.debug("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraInfoInternal.getLensFacing())
            val requiredFeaturesList: Set<CameraFeature> = sessionConfig.requiredFeatures
            val preferredFeaturesList: List<CameraFeature> = sessionConfig.preferredFeatures
            // A session with neither required nor preferred features needs no resolution and
            // yields null rather than an exception.
            if (requiredFeaturesList.isEmpty() && preferredFeaturesList.isEmpty()) {
                return null
            }
            val useCases: List<g_2> = sessionConfig.useCases
            if (requiredFeaturesList.isEmpty() && preferredFeaturesList.isEmpty()) {
                throw IllegalArgumentException("Must have at least one required or preferred feature")
            }
            val result = resolveFeatureGroup(sessionConfig, resolver, requiredFeaturesList, preferredFeaturesList, useCases)
            // Only `SupportedFeature` yields a value. Each of the three failure types becomes an
            // `IllegalArgumentException` whose message names the offending use case or the missing
            // feature and what requires it.
            return when (result) {
                is SupportedFeature -> {
                    val resolvedFeatureGroup = result.resolvedFeatureGroup
                    AppLogger.debug("ResolvedFeatureGroup", "resolvedFeatureGroup = $resolvedFeatureGroup")
                    resolvedFeatureGroup
                }
                is FeatureUnsupported -> {
                    throw IllegalArgumentException("Feature group is not supported")
                }
                is UnsupportedUseCaseFeature -> {
                    throw IllegalArgumentException("${result.unsupportedUseCase} is not supported")
                }
                is UseCaseMissingFeature -> {
                    throw IllegalArgumentException("${result.missingFeature} must be added for ${result.requiredBy}")
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The checks run in a fixed order: any undefined use case fails first, then the first
         * required feature with a missing dependency, and only then are preferred features
         * filtered.
         */
        private fun resolveFeatureGroup(
            sessionConfig: BaseLandingBinding,
            resolver: DelegatingHolder,
            requiredFeaturesList: Set<CameraFeature>,
            preferredFeaturesList: List<CameraFeature>,
            useCases: List<g_2>
        ): Any {
            for (useCase in useCases) {
                // The first use case typed `UNDEFINED` ends resolution before any feature is
                // examined.
                if (UseCaseTypes.typeOf(useCase) == UseCaseType.UNDEFINED) {
                    return UnsupportedUseCaseFeature(useCase)
                }
            }
            for (feature in requiredFeaturesList) {
                val missingFeature = DelegatingHolder.findMissingDependency(feature, useCases)
                if (missingFeature != null) {
                    // The object from `findMissingDependency` is returned as-is, so the caller's
                    // `when` decides how it is reported.
                    return missingFeature
                }
            }
            val filteredPreferredFeatures = ArrayList<CameraFeature>()
            // Preferred features with a missing dependency are dropped and logged rather than
            // failing, and input order is kept. For example, preferred [A, B] with B lacking a
            // dependency becomes [A].
            for (feature in preferredFeaturesList) {
                val missingFeature = DelegatingHolder.findMissingDependency(feature, useCases)
                if (missingFeature != null) {
                    AppLogger.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to $missingFeature")
                }
                if (missingFeature == null) {
                    filteredPreferredFeatures.add(feature)
                }
            }
            AppLogger.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = $filteredPreferredFeatures")
            // The filtered preferred list is passed with a 0 and an empty list, and the outcome
            // object goes back to the public method unchanged.
            return resolver.resolve(sessionConfig, filteredPreferredFeatures, 0, emptyList())
        }
    }
}
