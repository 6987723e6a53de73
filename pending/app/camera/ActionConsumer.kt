/*
 * Runs one of six actions chosen by kind, each casting the stored target and the accepted value to
 * the types that action expects. Kind 0 turns incoming transformation info into a rotation delta
 * for each output in a map and posts a task per output. The other kinds assign a quality
 * selection, log and clear surface-related state, check the thread, release through an optional
 * callback, or pass the result to another object. A wrong kind and target pairing fails with a
 * cast exception at the first cast.
 */
package app.camera

import callbacks.Consumer
import events.CameraEvent
import geometry.Rotations
import logging.Logger
import output.OutputTransform
import preview.PreviewController
import release.ReleaseCallback
import surface.SurfaceResult
import surface.TransformationInfo
import threading.MainThread
import video.QualitySelection
import video.RecorderSpec

class ActionConsumer(val kind: Int, val target: Any?) : Consumer {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val map = target as Map<*, *>
                val date = t as TransformationInfo

                // Each map entry pairs an output transform with the object to update, so each
                // output gets its own delta from its own offset and mirroring.
                for (mDelta in map) {
                    // Example: rotationDegrees 90 and rotationOffset 0 give 90, and a mirrored
                    // output turns that into -90 before Rotations.normalize is applied.
                    val currentDate = date.rotationDegrees - (mDelta.key as OutputTransform).rotationOffset
                    val deltaMonths = if ((mDelta.key as OutputTransform).mirrored) -currentDate else currentDate

                    val delta = Rotations.normalize(deltaMonths)

                    val repository = mDelta.value as LoyaltyCardRepository
                    // Each output's update is handed to MainThread.post as its own task rather
                    // than applied inside accept.
                    MainThread.post(RotationUpdateTask(repository, delta, -1, 0))
                }
            }

            1 -> {
                val notification = target as QualitySelection
                val loyaltyCard = t as RecorderSpec

                loyaltyCard.javaClass
                // The selection captured at construction replaces whatever selector the spec
                // already held.
                loyaltyCard.qualitySelector = notification
            }

            2 -> {
                val videoProvider = target as androidx.camera.video.g_2
                t as SurfaceResult
                Logger.debug("VideoEncoderSession", "Surface can be closed: ${t.surface}")

                videoProvider.e = null
                videoProvider.k.b(videoProvider.d)
                videoProvider.a()
            }

            3 -> {
                val fingerprintCache = target as PreviewController
                t as CameraEvent

                fingerprintCache.javaClass

                MainThread.checkMainThread()
            }

            4 -> {
                val callback = target as ReleaseCallback?
                t as SurfaceResult
                Logger.debug("SurfaceViewImpl", "Safe to release surface.")

                // A null callback is allowed; then only the log line is written.
                callback?.release()
            }

            else -> {
                (target as androidx.concurrent.futures.b_2).b(t as SurfaceResult)
            }
        }
    }
}
