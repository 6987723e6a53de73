/*
 * Declares a read-only view of a camera pipe dependency graph: two configuration modules, the
 * backend DependencyProvider, typed providers for the camera manager and device-setup factory,
 * untyped providers for the other parts, and the Android context. The suppressions let these
 * members name camera-pipe declarations that are internal to their library and expose types less
 * visible than the properties themselves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.di3

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.camera.camera2.pipe.config.CameraPipeConfigModule
import androidx.camera.camera2.pipe.config.ThreadConfigModule
import androidx.camera.featurecombinationquery.CameraDeviceSetupCompatFactory
import dagger.internal.Provider

/** The camera pipe component whose bindings [DependencyProvider] creates with moduleId 0. */
interface CameraPipeInjector {
  val configModule: CameraPipeConfigModule
  val threadConfig: ThreadConfigModule
  val backendProvider: DependencyProvider
  val cameraManagerProvider: Provider<CameraManager>
  val deviceSetupProvider: Provider<CameraDeviceSetupCompatFactory>
  /**
   * These providers are typed as Any, so a caller must cast what get() returns to the type it
   * expects.
   */
  val jobProvider: Provider<Any>
  val backendsProvider: Provider<Any>
  val threadsProvider: Provider<Any>
  val lifetimeProvider: Provider<Any>
  val packageManagerProvider: Provider<Any>
  val errorProcessorProvider: Provider<Any>
  val permissionsProvider: Provider<Any>
  val timeSourceProvider: Provider<Any>
  val controllerFactoryProvider: Provider<Any>
  val sessionFactoryProvider: Provider<Any>
  val metadataSourceProvider: Provider<Any>
  val metadataCacheProvider: Provider<Any>
  val devicePolicyProvider: Provider<Any>
  val cameraOpenerProvider: Provider<Any>
  val featureFlagsProvider: Provider<Any>

  fun cameraPipeContext(): Context
}
