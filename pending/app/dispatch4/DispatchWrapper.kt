/*
 * Wraps one target object per instance and exposes it through many callback interfaces, so a
 * single class can serve as a fling approach, future callback, menu callback, mapper, binder call
 * and more. Each constructor fixes kind and target. Each method casts target to the type it needs
 * and forwards the work: parcel writes, JSON encoding, a location-settings binder call, video
 * encoder input-buffer submission, menu and consent updates, logging and phone-number checks. The
 * only shared state is these two fields, so a caller must invoke only the methods that match how
 * the instance was built.
 */
package app.dispatch4

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.renneno.ecommerce.data.api.models.WishListContainer
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.location.LocationSettingsRequest

import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Type
import java.nio.Buffer
import java.util.concurrent.CopyOnWriteArrayList

import app.analytics.LoggerImpl
import app.animation.AnimationStates
import app.animation.DecaySpec
import app.binding.ChangeListener
import app.camera.CaptureSequence
import app.cancel.CancelListener
import app.capture.CaptureSessionState
import app.content.Content
import app.content.WrappedContent
import app.core.Contract
import app.databinding.ConsentItemBinding
import app.deferred.AsyncCall
import app.deferred.DeferredFactory
import app.deferred.DeferredResult
import app.diagnostics.CameraLogger
import app.encoder.QueuedInputBuffer
import app.events.EventDispatcher
import app.fragment.FragmentMenuProvider
import app.function.Mapper
import app.futures.CallbackRunnable
import app.futures.FutureHelpers
import app.futures.FutureResultCallback
import app.geometry.MutableRect
import app.holder.ValueHolder
import app.json.JsonEncoder
import app.json.JsonEncodingContext
import app.layout.NeighborAdjuster
import app.layout.NeighborLayout
import app.layout.Neighbors
import app.layout.TypeSource
import app.location.LocationClient
import app.location.LocationService
import app.location.ParcelHelper
import app.location.SettingsCallback
import app.logging.Logger
import app.media.CloseableFrame
import app.metadata.JvmBinaryClass
import app.payload.PayloadFactory
import app.payload.PayloadProvider
import app.playback.AudioRenderer
import app.playback.CallbackAdapter
import app.playback.EventRunnable
import app.provider.ValueSupplier
import app.remote.BaseClient
import app.remote.RemoteInterface
import app.remote.RemoteProxy
import app.scroll.ScrollHandle
import app.snap.FlingApproach
import app.snap.FlingResult
import app.snap.SnapOffsetProvider
import app.store.InMemoryStore
import app.tasks.BinderCall
import app.tasks.ResultSource
import app.ui.MenuCallback
import app.ui.MenuItemView
import app.units.TextUnitTypes
import app.units.TextUnits
import app.util.Checks
import app.wishlist.WishListStore

import ui.SdkEnvironment
import ui.SdkStatus

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds the wrapped object.
 */
class DispatchWrapper : ValueSupplier, FlingApproach,
	CancelListener, FutureResultCallback, SnapOffsetProvider,
	DeferredFactory, ChangeListener, BinderCall,
	Contract, NeighborAdjuster, TypeSource,
	Mapper, PayloadFactory, MenuCallback {

	/**
	 * Read only by apply, onInputBufferReady and onFailure. Every other method ignores it.
	 */
	@JvmField
	var kind: Int = 0

	/**
	 * Methods cast this with `as` to the type they expect. Calling a method that does not match
	 * the constructed kind fails with a cast exception instead of returning a default.
	 */
	@JvmField
	var target: Any? = null

	constructor(kind: Int, target: Any?) {
		this.kind = kind
		this.target = target
	}

	/**
	 * Leaves target null, so only methods that do not read target can be used on such an instance.
	 */
	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}

	constructor(kotlinJvmBinaryClass: JvmBinaryClass) {
		kind = 17
		target = kotlinJvmBinaryClass
	}

	constructor(phoneNumberUtil: io.michaelrocks.libphonenumber.android.a_2) {
		kind = 25
		target = phoneNumberUtil
	}

	constructor(loggerImpl: LoggerImpl) {
		kind = 27
		target = loggerImpl
	}

	/**
	 * Builds a LoggerImpl with a null second argument and delegates, so the instance gets kind 27
	 * like the LoggerImpl constructor.
	 */
	constructor(context: Context) : this(LoggerImpl(context, null))

	constructor(kind: Int) {
		this.kind = kind
		// Kinds 16, 20 and 24 build their own target. Any other kind gets a fresh InMemoryStore.
		// Kind 20 passes this to the new object, which then holds a reference to a wrapper that is
		// still being constructed.
		when (kind) {
			16 -> target = NeighborLayout()
			20 -> target = com.google.firebase.messaging.t_2(this)
			24 -> {
				// Mode 0 is Context.MODE_PRIVATE. The SDK's application context is used, so the
				// preferences are not tied to any caller's context.
				val sharedPreferences: SharedPreferences = SdkEnvironment.getApplicationContext()
					.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
				target = sharedPreferences
			}
			else -> target = InMemoryStore()
		}
	}

	/**
	 * Starts the decay animation state at 0 with the given velocity, and uses target as the decay
	 * spec for the snapping helper.
	 */
	override suspend fun settleFling(
		scope: ScrollHandle,
		offset: Float,
		velocity: Float,
		onRemainingDistanceUpdated: (Float) -> Unit
	): FlingResult = androidx.compose.foundation.gestures.snapping.b_2.a(
		scope,
		offset,
		AnimationStates.create(0.0f, velocity, 28),
		target as DecaySpec,
		onRemainingDistanceUpdated
	) as FlingResult

	override fun getValue(): Any? = (target as ValueHolder).value

	override fun accept(client: Any?, source: Any?) {
		val resultSource = source as ResultSource
		val baseClient: BaseClient = client as LocationClient
		val request = target as LocationSettingsRequest
		val service: s5_2 = baseClient.getService() as LocationService
		val callback = SettingsCallback(0, resultSource)
		// The remote side reads the parcel in this order: settings request, callback binder, then
		// a null string. The result arrives through SettingsCallback into resultSource, not as a
		// return value.
		val parcel = service.W()
		ParcelHelper.writeParcelable(parcel, request)
		parcel.writeStrongBinder(callback)
		parcel.writeString(null)
		service.Y(parcel, 63)
	}

	override fun apply(input: Any?): Any? = when (kind) {
		2 -> {
			// The input is only cast and then ignored. The result is always the store's latest
			// value.
			input as WishListContainer
			(target as WishListStore).latest()
		}
		else -> {
			val fragment = target as Fragment
			// Uses the host's activity when the fragment has a host. Otherwise it falls back to
			// the value from fragment.S().
			val host = fragment.N0
			if (host != null) host.activity.Z else fragment.S().Z
		}
	}

	override fun onInputBufferReady(result: Any?) {
		when (kind) {
			// Kinds 8 and 15 do nothing on success. They act only in onFailure.
			8 -> return
			15 -> return
			else -> {
				val inputBuffer = result as QueuedInputBuffer
				val encoder = target as androidx.camera.video.internal.encoder.e_2
				var presentationTimeUs = encoder.q.d()
				val bufferEncoder = inputBuffer.encoder
				val terminated = inputBuffer.terminated
				// The timestamp is passed through the buffer's encoder k() only when its c flag is
				// false.
				if (!bufferEncoder.c) {
					presentationTimeUs = bufferEncoder.k(presentationTimeUs)
				}
				// The terminated flag is checked before each write to the buffer. This way a
				// buffer that was submitted or canceled elsewhere is never modified.
				if (terminated.get()) {
					throw IllegalStateException("The buffer is submitted or canceled.")
				}
				Checks.checkArgument(presentationTimeUs >= 0L)
				inputBuffer.presentationTimeUs = presentationTimeUs
				if (terminated.get()) {
					throw IllegalStateException("The buffer is submitted or canceled.")
				}
				// This forces flag 4 (MediaCodec.BUFFER_FLAG_END_OF_STREAM) below, so every buffer
				// queued here ends the stream.
				inputBuffer.endOfStream = true
				val completer = inputBuffer.terminationCompleter
				val byteBuffer: Buffer = inputBuffer.byteBuffer
				// getAndSet makes the queue call happen at most once, even if another path
				// terminates the buffer at the same time. The completer is resolved with null on
				// success, or failed with the IllegalStateException from MediaCodec.
				if (!terminated.getAndSet(true)) {
					try {
						inputBuffer.mediaCodec.queueInputBuffer(
							inputBuffer.bufferIndex,
							byteBuffer.position(),
							byteBuffer.limit(),
							inputBuffer.presentationTimeUs,
							if (inputBuffer.endOfStream) 4 else 0
						)
						completer.b(null)
					} catch (e: IllegalStateException) {
						completer.d(e)
					}
				}
				// The listener runs on the encoder's executor h when the termination future
				// settles. The non-cancelling wrapper stops a cancel on this future from
				// cancelling the buffer's own future.
				val future = FutureHelpers.nonCancelling(inputBuffer.terminationFuture)
				val callback = CallbackAdapter(27, this)
				val executor = encoder.h
				future.addListener(CallbackRunnable(0, future, callback), executor)
			}
		}
	}

	override fun createPayload(): Any? {
		val content = (target as PayloadProvider).provide()
		return WrappedContent(content as Content)
	}

	fun encode(value: Any?): String {
		val writer = StringWriter()
		try {
			val encoder = target as JsonEncoder
			val context = JsonEncodingContext(
				writer,
				encoder.objectEncoders,
				encoder.valueEncoders,
				encoder.fallbackEncoder,
				encoder.ignoreNullValues
			)
			context.add(value)
			context.finishPending()
			context.jsonWriter.flush()
		} catch (e: IOException) {
		}
		return writer.toString()
	}

	fun writeByte(value: Byte) {
		(target as Parcel).writeByte(value)
	}

	override fun getFlingDistance(density: Float, velocity: Float): Float = 0.0f

	override fun computeOffset(fraction: Float): Float = (target as EventDispatcher).computeOffset(fraction)

	override fun onMenuPrepared(menu: MenuItemView) {
		val toolbar = target as Toolbar
		val presenter = toolbar.d.O0
		// When the presenter exists and its j() check passes, providers are not notified.
		if (presenter != null && presenter.j()) {
			return
		}
		// A CopyOnWriteArrayList iterates over a snapshot, so providers added or removed during
		// the loop do not disturb it.
		for (provider in toolbar.b1.i as CopyOnWriteArrayList<FragmentMenuProvider>) {
			provider.fragmentManager.notifyMenuClosed()
		}
	}

	fun writeFloat(value: Float) {
		(target as Parcel).writeFloat(value)
	}

	override fun onMenuItemClick(menuItem: MenuItemView, item: MenuItem): Boolean = false

	// Writes a type code (0, 1 or 2) and, unless the type code is 0, the value.
	fun writeTextUnit(unit: Long) {
		val type = TextUnits.type(unit)
		var code = 0
		if (!TextUnitTypes.sameType(type, 0L)) {
			// For example, a unit whose type matches 4294967296L writes byte 1 and then its float
			// value. A zero type writes byte 0 and no value.
			if (TextUnitTypes.sameType(type, 4294967296L)) {
				code = 1
			} else if (TextUnitTypes.sameType(type, 8589934592L)) {
				code = 2
			}
		}
		writeByte(code.toByte())
		if (!TextUnitTypes.sameType(TextUnits.type(unit), 0L)) {
			writeFloat(TextUnits.value(unit))
		}
	}

	fun isValidPhoneNumber(prefix: String, number: String, lang: String): Boolean {
		try {
			val util = target as io.michaelrocks.libphonenumber.android.a_2
			// The prefix and number are joined and parsed for the region in lang. Any exception,
			// including a parse failure, gives false.
			return util.i(util.n(prefix + number, lang))
		} catch (e: Exception) {
			return false
		}
	}

	override fun onCanceled() {
		val remote = target as RemoteInterface
		try {
			val proxy: s5_2 = remote as RemoteProxy
			val parcel = proxy.W()
			try {
				// Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the remote side.
				// The parcel is recycled even if transact throws, and a RemoteException is
				// ignored.
				proxy.f.transact(2, parcel, null, 1)
			} finally {
				parcel.recycle()
			}
		} catch (e: RemoteException) {
		}
	}

	fun logEvent(eventName: String?, parameters: Bundle?) {
		// Events sent before the SDK reports that it is initialized are dropped, not queued.
		if (SdkStatus.isInitialized()) {
			(target as LoggerImpl).logEvent(eventName, parameters)
		}
	}

	override fun getReturnType(): Type = target as Type

	override fun onFailure(t: Throwable) {
		when (kind) {
			8 -> {
				CameraLogger.error("VideoEncoderSession", "VideoEncoder configuration failed.", t)
				(target as androidx.camera.video.g_2).b()
			}
			// Kind 8 logs and then calls b() on its target. Kind 15 only closes the frame. Every
			// other kind reports the error to the encoder.
			15 -> (target as CloseableFrame).close()
			else -> (target as androidx.camera.video.internal.encoder.e_2).a(0, "Unable to acquire InputBuffer.", t)
		}
	}

	fun onAudioSinkError(error: Exception) {
		Logger.error("MediaCodecAudioRenderer", "Audio sink error", error)
		val dispatcher = (target as AudioRenderer).eventDispatcher
		// Without a handler the error is only logged and no event is posted.
		val handler = dispatcher.handler as Handler?
		if (handler != null) {
			handler.post(EventRunnable(dispatcher, error, 8))
		}
	}

	override fun onConsentChecked() {
		val binding = target as ConsentItemBinding
		val isChecked = binding.checkBox.isChecked
		// Returns without effect when the binding has no item or the item has no checked state.
		val item = binding.item ?: return
		val checkedState = item.checkedState ?: return
		checkedState.n(null, isChecked)
	}

	fun onCaptureSequenceDone(captureSequence: CaptureSequence) {
		// Repeating sequences stay in the session's list. The lock is taken on the list object
		// itself, so other code that changes the list must lock the same object.
		if (!captureSequence.repeating) {
			val session = target as CaptureSessionState
			synchronized(session.captureSequences as ArrayList<Any?>) {
				(session.captureSequences as ArrayList<Any?>).remove(captureSequence)
			}
		}
	}

	override fun toDeferred(call: AsyncCall): Any {
		val deferred = DeferredResult(call)
		// Returns at once. The adapter forwards the call's completion into the deferred result
		// later.
		call.whenDone(CallbackAdapter(12, deferred))
		return deferred
	}

	override fun adjustForNeighbors(rect: MutableRect, fraction: Float, neighbors: Neighbors): MutableRect {
		(target as NeighborLayout).adjustForNeighbors(rect, fraction, neighbors)
		// The rect is changed in place, and the same instance is returned.
		return rect
	}
}
