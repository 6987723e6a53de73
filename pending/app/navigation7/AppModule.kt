package app.navigation7

import android.content.Context
import android.content.res.AssetManager
import app.di3.AppModules
import app.util.DebugDescriptor
import assetloader.AssetStreamLoader
import app.ui.pagecontainer.ContainerUtils
import cache.BoundedCache
import callbacks.DefaultCallback
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import componentmanager.BuilderEntryPoint
import componentmanager.ServiceEntryPoint
import entrypoints.ComponentEntryPoint
import generated.GeneratedGraph
import install.referrer.EditCommandBatchHandler
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger
import providers.LoaderDependencies
import quantity.ProductQuantityHelper
import barcode.BarcodeScannerFactory
import sources.BootstrapSource
import wrappers.CallbackWrapper

/**
 * Holds the app-wide object graph. The constructor's factory supplies the Context that the create
 * methods use, and each delayedN field is a deferred provider keyed by its index.
 */
public class AppModule(public val barcodeScannerFactory: BarcodeScannerFactory) : AppGraph, ComponentEntryPoint, BuilderEntryPoint, ServiceEntryPoint, GeneratedGraph {
   /**
    * Gives generated code a typed reference to this graph. It is the same instance as this.
    */
   public val self: AppModule = this
   /**
    * Each provider gets this graph and a distinct index. Indices run 0 to 86 with none repeated,
    * so a new provider should take the next unused number.
    */
   public val delayed0 = ContainerUtils.createDelayedFlow(this, 0)
   public val delayed3 = ContainerUtils.createDelayedFlow(this, 3)
   public val delayed2 = ContainerUtils.createDelayedFlow(this, 2)
   public val delayed4 = ContainerUtils.createDelayedFlow(this, 4)
   public val delayed1 = ContainerUtils.createDelayedFlow(this, 1)
   public val delayed5 = ContainerUtils.createDelayedFlow(this, 5)
   public val delayed7 = ContainerUtils.createDelayedFlow(this, 7)
   public val delayed9 = ContainerUtils.createDelayedFlow(this, 9)
   public val delayed8 = ContainerUtils.createDelayedFlow(this, 8)
   public val delayed15 = ContainerUtils.createDelayedFlow(this, 15)
   public val delayed18 = ContainerUtils.createDelayedFlow(this, 18)
   public val delayed19 = ContainerUtils.createDelayedFlow(this, 19)
   public val delayed17 = ContainerUtils.createDelayedFlow(this, 17)
   public val delayed16 = ContainerUtils.createDelayedFlow(this, 16)
   public val delayed14 = ContainerUtils.createDelayedFlow(this, 14)
   public val delayed20 = ContainerUtils.createDelayedFlow(this, 20)
   public val delayed13 = ContainerUtils.createDelayedFlow(this, 13)
   public val delayed12 = ContainerUtils.createDelayedFlow(this, 12)
   public val delayed23 = ContainerUtils.createDelayedFlow(this, 23)
   public val delayed22 = ContainerUtils.createDelayedFlow(this, 22)
   public val delayed21 = ContainerUtils.createDelayedFlow(this, 21)
   public val delayed11 = ContainerUtils.createDelayedFlow(this, 11)
   public val delayed24 = ContainerUtils.createDelayedFlow(this, 24)
   public val delayed25 = ContainerUtils.createDelayedFlow(this, 25)
   public val delayed10 = ContainerUtils.createDelayedFlow(this, 10)
   public val delayed27 = ContainerUtils.createDelayedFlow(this, 27)
   public val delayed30 = ContainerUtils.createDelayedFlow(this, 30)
   public val delayed29 = ContainerUtils.createDelayedFlow(this, 29)
   public val delayed28 = ContainerUtils.createDelayedFlow(this, 28)
   public val delayed31 = ContainerUtils.createDelayedFlow(this, 31)
   public val delayed26 = ContainerUtils.createDelayedFlow(this, 26)
   public val delayed32 = ContainerUtils.createDelayedFlow(this, 32)
   public val delayed33 = ContainerUtils.createDelayedFlow(this, 33)
   public val delayed36 = ContainerUtils.createDelayedFlow(this, 36)
   public val delayed35 = ContainerUtils.createDelayedFlow(this, 35)
   public val delayed37 = ContainerUtils.createDelayedFlow(this, 37)
   public val delayed34 = ContainerUtils.createDelayedFlow(this, 34)
   public val delayed38 = ContainerUtils.createDelayedFlow(this, 38)
   public val delayed39 = ContainerUtils.createDelayedFlow(this, 39)
   public val delayed6 = ContainerUtils.createDelayedFlow(this, 6)
   public val delayed41 = ContainerUtils.createDelayedFlow(this, 41)
   public val delayed40 = ContainerUtils.createDelayedFlow(this, 40)
   public val delayed42 = ContainerUtils.createDelayedFlow(this, 42)
   public val delayed43 = ContainerUtils.createDelayedFlow(this, 43)
   public val delayed44 = ContainerUtils.createDelayedFlow(this, 44)
   public val delayed45 = ContainerUtils.createDelayedFlow(this, 45)
   public val delayed46 = ContainerUtils.createDelayedFlow(this, 46)
   public val delayed47 = ContainerUtils.createDelayedFlow(this, 47)
   public val delayed48 = ContainerUtils.createDelayedFlow(this, 48)
   public val delayed49 = ContainerUtils.createDelayedFlow(this, 49)
   public val delayed50 = ContainerUtils.createDelayedFlow(this, 50)
   public val delayed52 = ContainerUtils.createDelayedFlow(this, 52)
   public val delayed51 = ContainerUtils.createDelayedFlow(this, 51)
   public val delayed55 = ContainerUtils.createDelayedFlow(this, 55)
   public val delayed54 = ContainerUtils.createDelayedFlow(this, 54)
   public val delayed53 = ContainerUtils.createDelayedFlow(this, 53)
   public val delayed56 = ContainerUtils.createDelayedFlow(this, 56)
   public val delayed59 = ContainerUtils.createDelayedFlow(this, 59)
   public val delayed58 = ContainerUtils.createDelayedFlow(this, 58)
   public val delayed57 = ContainerUtils.createDelayedFlow(this, 57)
   public val delayed62 = ContainerUtils.createDelayedFlow(this, 62)
   public val delayed61 = ContainerUtils.createDelayedFlow(this, 61)
   public val delayed60 = ContainerUtils.createDelayedFlow(this, 60)
   public val delayed64 = ContainerUtils.createDelayedFlow(this, 64)
   public val delayed66 = ContainerUtils.createDelayedFlow(this, 66)
   public val delayed65 = ContainerUtils.createDelayedFlow(this, 65)
   public val delayed63 = ContainerUtils.createDelayedFlow(this, 63)
   public val delayed67 = ContainerUtils.createDelayedFlow(this, 67)
   public val delayed68 = ContainerUtils.createDelayedFlow(this, 68)
   public val delayed70 = ContainerUtils.createDelayedFlow(this, 70)
   public val delayed69 = ContainerUtils.createDelayedFlow(this, 69)
   public val delayed71 = ContainerUtils.createDelayedFlow(this, 71)
   public val delayed73 = ContainerUtils.createDelayedFlow(this, 73)
   public val delayed72 = ContainerUtils.createDelayedFlow(this, 72)
   public val delayed75 = ContainerUtils.createDelayedFlow(this, 75)
   public val delayed74 = ContainerUtils.createDelayedFlow(this, 74)
   public val delayed76 = ContainerUtils.createDelayedFlow(this, 76)
   public val delayed77 = ContainerUtils.createDelayedFlow(this, 77)
   public val delayed78 = ContainerUtils.createDelayedFlow(this, 78)
   public val delayed79 = ContainerUtils.createDelayedFlow(this, 79)
   public val delayed80 = ContainerUtils.createDelayedFlow(this, 80)
   public val delayed81 = ContainerUtils.createDelayedFlow(this, 81)
   public val delayed82 = ContainerUtils.createDelayedFlow(this, 82)
   public val delayed83 = ContainerUtils.createDelayedFlow(this, 83)
   public val delayed84 = ContainerUtils.createDelayedFlow(this, 84)
   public val delayed85 = ContainerUtils.createDelayedFlow(this, 85)
   public val delayed86 = ContainerUtils.createDelayedFlow(this, 86)
   /**
    * Builds a new FileRepository on every call. Its ScreenRepository comes from provider 51, so
    * provider 51 must yield a ScreenRepository or the cast throws ClassCastException.
    */
   public fun createCartRepository(): FileRepository {
      // The cast is checked at runtime, not when this compiles.
      return FileRepository(barcodeScannerFactory.context, AppModules.createScheduler(), delayed51.get() as ScreenRepository)
   }

   /**
    * Builds a PhoneNumberUtil whose metadata is read from the app's assets through a source chain.
    * Each call builds a new chain with its own caches.
    */
   public fun createPhoneNumberUtil(): PhoneNumberUtil {
      val context: Context = barcodeScannerFactory.context
      // The logger is read and then not used again in this method.
      val logger: Logger = PhoneNumberUtil.h
      val assets: AssetManager = context.getAssets()
      // Wires the asset-backed source chain that the util reads from
      val assetLoader: AssetStreamLoader = AssetStreamLoader(assets)
      // The parser and name provider are taken from these dependencies. The source and descriptor
      // set up below therefore share the same assetLoader as the source itself.
      val dependencies: LoaderDependencies = LoaderDependencies(assetLoader)
      val batchHandler: EditCommandBatchHandler = EditCommandBatchHandler()
      // The handler has to be fully set up before it is given to the source on the following
      // lines.
      batchHandler.callbackTarget = CallbackWrapper(DefaultCallback())
      // The cache is bounded to 13 entries. Lookups past that bound depend on BoundedCache's
      // eviction.
      batchHandler.source = CallbackWrapper(BoundedCache(13))
      val source: BootstrapSource = BootstrapSource()
      source.loader = assetLoader
      source.parser = dependencies.parser
      source.handler = batchHandler
      // A ConcurrentHashMap lets the source be read from several threads without external locking.
      // It also rejects null keys and null values.
      source.cache = ConcurrentHashMap()
      val descriptor: DebugDescriptor = DebugDescriptor()
      descriptor.nameProvider = dependencies.nameProvider
      descriptor.source = source
      // The map is built fresh each call and handed to the util along with the descriptor.
      val map = ProductQuantityHelper.createMap()
      return PhoneNumberUtil(descriptor, map)
   }
}
