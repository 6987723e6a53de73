/*
 * An adapter whose behaviour is chosen by the integer kind, with target holding the object each
 * method works on. Each constructor fixes kind and fills target: a polynomial coefficient array,
 * rows of arc segments, a scope stack, a vector of pending requests, an EditText observer or a
 * chain of providers. Most interface methods cast target to the type they need and forward to it.
 * A method called on an instance whose target has another type therefore fails with
 * ClassCastException. Only apply, onApplyWindowInsets, onFailure and onResponse branch further on
 * kind.
 */
package app.ui.holder

import android.content.IntentFilter
import android.media.MediaCodec
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.EditText

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.AppContextHolder
import appupdate.UpdateListenerRegistry
import assembly.TripleFactory
import adapters.CallResult
import binary.AnnotationArgumentVisitor
import binary.ArrayArgumentVisitor
import callbacks.ResultCallback
import calls.BodyFuture
import calls.CallCallback
import calls.CallResponse
import calls.RemoteCall
import checks.Preconditions
import codec.BufferEnqueuer
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.exceptions.WishlistAddException
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.QueryRepository
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchViewModel
import com.renneno.ecommerce.util.ProxyRetrofitQueryMap
import com.google.android.material.appbar.CollapsingToolbarLayout
import common.PairedFactory
import components.Component
import constants.ClassLiteralValue
import coordinator.ChildLayoutParams
import coroutines.PendingContinuation
import crypto.EngineFactory
import crypto.EngineWrapper
import app.databinding.BrileMexSearchBinding
import app.databinding.BrileMexSearchBinding2
import decoder.CryptoInfo
import errors.FatalErrors
import events.EventConsumer
import factories.KindedFactory
import functions.Mapper
import galois.GaloisField
import holders.ValueHolder
import inject.CachedProvider
import inject.InstanceProvider
import insets.InsetsListener
import insets.ViewHelper
import insets.ViewInsets
import listeners.ChangeListener
import mappers.ResponseMapper
import motion.ArcSegment
import names.ClassId
import names.Name
import operators.SingleTransform
import pages.PositionListener
import plugins.ErrorPlugins
import reactive.SingleStream
import reactive.StreamObserver
import requests.PendingRequest
import resets.ResetListener
import screens.Screen
import selection.SelectionHandler
import state.StateDefaults
import state.StateHolder
import strings.Builders
import tasks.PendingTask
import text.Joiner
import vectors.ObjectVector
import visitors.ArgumentVisitor
import widgets.EditTextObserver
import wrappers.SingleFactory

import io.reactivex.rxjava3.disposables.a_2
import io.reactivex.rxjava3.exceptions.CompositeException

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.CancellationException

import javax.crypto.NoSuchPaddingException

import retrofit2.HttpException

/**
 * Tagged Utility: its behaviour depends on [kind], and [target] holds the object it works on.
 */
class TaggedHolder : InsetsListener, ResultCallback, ChangeListener, BufferEnqueuer, CallCallback, Mapper,
    PositionListener, ResetListener, InstanceProvider, EventConsumer, StreamObserver, Component, EngineWrapper,
    AnnotationArgumentVisitor {
    /**
     * Checked by apply, onApplyWindowInsets, onFailure and onResponse. The IntArray, arc, EditText
     * and provider constructors set it themselves to 29, 1, 2 and 20.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type depends on the constructor used, and every method that reads it assumes the
     * matching type.
     */
    @JvmField
    var target: Any? = null

    /**
     * Used for the provider chain, for example as TaggedHolder(19, contextHolder) in the
     * AppContextHolder constructor, where the target is a ValueHolder.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun visit(name: Name?, value: Any?) {}

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        return (target as EngineFactory).create(algorithm, null)
    }

    override fun visitAnnotation(classId: ClassId?, name: Name?): AnnotationArgumentVisitor? {
        return null
    }

    override fun get(): Any? {
        // The target must be a ValueHolder whose value is an AppContextHolder.
        val context = ((target as ValueHolder).value as AppContextHolder).context
        Joiner.interleave(Process.myUid(), Process.myPid(), "UID: [", "]  PID: [", "] ")
            .plus("AppUpdateListenerRegistry")
        IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
        val registry = UpdateListenerRegistry()
        HashSet<Any>()
        context.applicationContext
        // A new UpdateListenerRegistry is built on every call. The AppContextHolder constructor
        // wraps this instance in CachedProvider.of.
        return registry
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            14 -> {
                // For kind 14 the incoming response is only type-checked. The customer is fetched
                // again with false and mapped through a ResponseMapper of kind 3.
                value as FlareonResponse<*>
                val repository = target as AccountRepository
                val customer: SingleStream<FlareonResponse<Customer>> = repository.service.fetchCustomer(false)
                val mapper = ResponseMapper(repository, 3)
                return SingleTransform(customer, mapper, 2)
            }
            15 -> {
                val error = value as Throwable
                val message = error.message
                // A null message counts as empty text, so it never matches.
                val outOfStock = (message ?: "").contains("Cannot add product without stock to wishlist", false)
                if (error is ApiException) {
                    val code = error.code
                    // Only an ApiException with code 400 whose message contains the stock text
                    // becomes a WishlistAddException carrying the product in target. For example,
                    // a 400 with any other text, or a 500 with that text, passes the original
                    // error through unchanged.
                    if (code != null && code == 400 && outOfStock) {
                        val errorMessage = error.message
                        val product = target as Product
                        return SingleStream.error(WishlistAddException(product, errorMessage))
                    }
                }
                return SingleStream.error(error)
            }
            else -> {
                val map = value as ProxyRetrofitQueryMap?
                val service = (target as QueryRepository).service
                // A null query map throws NullPointerException here instead of reaching the
                // service.
                return service.query(map!!)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (target as PendingTask).run()
    }

    override fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfo, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    override fun setParameters(parameters: Bundle) {
        (target as MediaCodec).setParameters(parameters)
    }

    override fun onSubscribe(disposable: a_2) {
        (target as StreamObserver).onSubscribe(disposable)
    }

    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun flush() {}

    override fun onSelected(position: Int) {
        (target as SelectionHandler).onSelected(position)
    }

    override fun waitUntilQueueingComplete() {}

    override fun onCleared() {
        (target as SelectionHandler).onCleared()
    }

    override fun onApplyWindowInsets(view: View, insets: ViewInsets): ViewInsets {
        when (kind) {
            3 -> {
                val layout = target as CollapsingToolbarLayout
                // When the toolbar layout does not fit system windows, null is stored instead of
                // the insets. Relayout is requested only when the stored value actually changes.
                val newInsets: ViewInsets? = if (layout.fitsSystemWindows) insets else null
                if (!Objects.equals(layout.lastInsets, newInsets)) {
                    layout.lastInsets = newInsets
                    layout.requestLayout()
                }
                // The system window insets are consumed on return whether or not the layout
                // changed.
                return insets.impl.consumeSystemWindowInsets()
            }
            else -> {
                val impl = insets.impl
                val layout = target as CoordinatorLayout
                var result = insets
                // Insets equal to the last ones seen skip all work and are returned unchanged.
                if (!Objects.equals(layout.mLastInsets, insets)) {
                    layout.mLastInsets = insets
                    val top = insets.systemWindowInsetTop()
                    var index = 0
                    // The status bar background is drawn only for a positive top inset. With a top
                    // inset of 0 and no background, setWillNotDraw(true) lets the layout skip
                    // drawing.
                    val drawStatusBarBackground = top > 0
                    layout.mDrawStatusBarBackground = drawStatusBarBackground
                    layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
                    // Already consumed insets are not offered to children, but relayout is still
                    // requested below.
                    if (!impl.isConsumed()) {
                        val childCount = layout.childCount
                        while (index < childCount) {
                            val child = layout.getChildAt(index)
                            val viewMap: WeakHashMap<*, *> = ViewHelper.viewMap
                            // Each child that fits system windows and has a behaviour is handed the
                            // insets; the scan stops as soon as one of them consumes them.
                            val behavior = (child.layoutParams as ChildLayoutParams).behavior
                            if (child.fitsSystemWindows && behavior != null) {
                                // Each behaviour receives the result of the previous one, so
                                // changes to the insets accumulate along the child order.
                                result = behavior.onApplyWindowInsets(layout, child, result)
                                if (result.impl.isConsumed()) {
                                    break
                                }
                            }
                            index++
                        }
                    }
                    layout.requestLayout()
                }
                // The returned value is whatever the last behaviour produced, or the incoming
                // insets if none ran.
                return result
            }
        }
    }

    override fun onFailure(call: RemoteCall, t: Throwable) {
        when (kind) {
            // Kind 12 completes a future. Every other kind resumes a continuation with the same
            // failure.
            12 -> {
                (target as BodyFuture).completeExceptionally(t)
            }
            else -> {
                val continuation = target as coroutines.PendingContinuationImpl
                continuation.resumeWith(Result.failure(t))
            }
        }
    }

    override fun visitArray(name: Name): ArrayArgumentVisitor? {
        // An array visitor of kind 2 is created only for the argument named "b". Every other name
        // gets null.
        if ("b" == name.asString()) {
            return ArgumentVisitor(this, 2)
        }
        return null
    }

    override fun onEvent(event: Any?) {
        (target as Screen).handler.trigger()
    }

    override fun onResponse(call: RemoteCall, response: CallResponse) {
        when (kind) {
            12 -> {
                val future = target as BodyFuture
                // On success the body completes the future or continuation. Otherwise the whole
                // response is wrapped in an HttpException, so callers can still inspect it.
                if (response.raw.isSuccessful) {
                    future.complete(response.body)
                } else {
                    future.completeExceptionally(HttpException(response))
                }
            }
            else -> {
                val continuation = target as coroutines.PendingContinuationImpl
                if (response.raw.isSuccessful) {
                    continuation.resumeWith(Result.success(response.body))
                } else {
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    override fun maybeThrowException() {}

    override fun onComplete() {
        (target as StreamObserver).onComplete()
    }

    override fun onError(e: Throwable?) {
        val observer = target as StreamObserver
        try {
            // A null error is turned into a NullPointerException and routed to the observer's
            // onError. A non-null error is delivered as a CallResult(0) item followed by
            // onComplete.
            if (e == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(CallResult(0))
        } catch (error: Throwable) {
            // If onNext threw, its error goes to onError. If onError also throws, fatal errors
            // propagate and anything else goes to ErrorPlugins bundled with the first error in a
            // CompositeException.
            try {
                observer.onError(error)
            } catch (inner: Throwable) {
                FatalErrors.throwIfFatal(inner)
                ErrorPlugins.onError(CompositeException(error, inner))
            }
            return
        }
        observer.onComplete()
    }

    override fun onFailure(t: Throwable) {}

    override fun onNext(value: Any?) {
        val response = value as CallResponse?
        val observer = target as StreamObserver
        if (response == null) {
            // Unlike onError, a null response throws straight to the caller instead of going to
            // the observer. A non-null response is forwarded only as CallResult(0), not as its
            // content.
            throw NullPointerException("response == null")
        }
        observer.onNext(CallResult(0))
    }

    fun cancelAll(cause: CancellationException?) {
        val requests = target as ObjectVector
        val size = requests.size
        // The continuations are copied out first, so cancelling them cannot disturb the walk over
        // the vector.
        val continuations = Array<PendingContinuation>(size) { (requests.content[it] as PendingRequest).continuation }
        for (index in 0 until size) {
            continuations[index].cancel(cause)
        }
        // Cancelling the continuations must leave the request vector empty. Otherwise
        // Preconditions.fail is called.
        if (requests.size == 0) {
            return
        }
        Preconditions.fail("uncancelled requests present")
    }

    override fun onQueryChanged() {
        val binding: BrileMexSearchBinding = target as BrileMexSearchBinding2
        val query = binding.searchInput.text.toString()
        val viewModel: BrileMexSearchViewModel? = binding.viewModel
        // If there is no bound view model or no query holder, the text is dropped, and otherwise
        // it is passed to the holder's j method.
        if (viewModel != null) {
            val liveData = viewModel.query
            liveData?.j(query)
        }
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue?) {}

    /**
     * Polynomial remainder over the Galois field; coefficients are stored highest degree first.
     */
    fun remainder(other: TaggedHolder): TaggedHolder {
        // Works only on instances built by the IntArray constructor, whose leading coefficient is
        // non-zero after stripping.
        val coefficients = target as IntArray
        val length = coefficients.size
        val divisor = other.target as IntArray
        // A dividend shorter than the divisor is already the remainder.
        if (length - divisor.size < 0) {
            return this
        }
        val lead = coefficients[0]
        val log = GaloisField.logTable
        // Subtracting logarithms gives the factor that scales the divisor's leading term to the
        // dividend's, so the first XOR below clears the leading coefficient.
        val shift = log[lead] - log[divisor[0]]
        val result = coefficients.copyOf(coefficients.size)
        var index = 0
        for (value in divisor) {
            val current = result[index]
            // XOR serves as field addition, and only the first divisor.size coefficients change.
            result[index] = GaloisField.exp(GaloisField.logTable[value] + shift) xor current
            index++
        }
        // Rewrapping strips the new leading zeros, so each round shortens the dividend by at least
        // one. For example, a length 5 dividend over a length 3 divisor falls to at most 4, then
        // 3, then 2, where the check above stops the recursion.
        return TaggedHolder(result, 0).remainder(other)
    }

    override fun shutdown() {}

    override fun start() {}

    fun resumeAll() {
        val requests = target as ObjectVector
        for (index in 0 until requests.size) {
            val continuation = (requests.content[index] as PendingRequest).continuation
            // Each pending request is resumed with Unit in vector order, and the vector is cleared
            // only after all of them have run.
            continuation.resumeWith(Result.success(Unit))
        }
        requests.clear()
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId?, enumEntryName: Name?) {}

    @Throws(IOException::class)
    fun verifyFinished() {
        val stack = target as ArrayDeque<*>
        // A non-empty scope stack means a data item was opened but not finished. The message
        // reports the stack depth and the scope on top.
        if (!stack.isEmpty()) {
            val message = "data item not completed, stackSize: " + stack.size + " scope: " + currentScope()
            throw IOException(message)
        }
    }

    @Throws(IOException::class)
    fun expectScope(expected: Long) {
        var scope = currentScope()
        // A mismatch with -1 or -2 throws, and any other mismatch returns quietly. For example,
        // expected 3 with found 5 passes, while expected 3 with found -1 raises the IOException.
        if (scope != expected) {
            if (scope != -1L) {
                if (scope != -2L) {
                    return
                }
                scope = -2L
            }
            val message = Builders.of("expected non-string scope or scope ", expected, " but found ").append(scope).toString()
            throw IOException(message)
        }
    }

    fun currentScope(): Long {
        val stack = target as ArrayDeque<*>
        // An empty stack reports 0. Otherwise the top element is returned and must be a Long.
        if (stack.isEmpty()) {
            return 0L
        }
        return stack.peek() as Long
    }

    constructor(appContext: AppContextHolder) {
        kind = 20
        // One ValueHolder(14) with the app context is shared by every factory below. Each factory
        // is wrapped in CachedProvider.of, and the last provider becomes the target.
        val contextHolder = ValueHolder(14, appContext)
        val first: InstanceProvider = CachedProvider.of(KindedFactory(20, contextHolder))
        val second: InstanceProvider = CachedProvider.of(PairedFactory(27, contextHolder, first))
        val registry: InstanceProvider = CachedProvider.of(TaggedHolder(19, contextHolder))
        // The combining factory receives the second provider, the registry provider and the
        // context holder.
        val combined: InstanceProvider = CachedProvider.of(TripleFactory(second, registry, contextHolder, 3))
        target = CachedProvider.of(SingleFactory(16, combined))
    }

    /**
     * Leading zeros are dropped and padding zeros appended. For example, [0, 0, 3, 5] with padding
     * 2 gives [3, 5, 0, 0].
     */
    constructor(num: IntArray, padding: Int) {
        kind = 29
        val length = num.size
        var copyIndex = 0
        var firstNonZero = 0
        while (true) {
            if (firstNonZero >= length) {
                firstNonZero = -1
                break
            }
            if (num[firstNonZero] != 0) {
                break
            }
            firstNonZero++
        }
        // An all-zero input drops every coefficient, so only the padding slots are left.
        if (firstNonZero < 0) {
            firstNonZero = length
        }
        // With an all-zero input of length 2 and padding 1, firstNonZero becomes 2 and the result
        // is the single-slot array [0].
        val newLength = num.size - firstNonZero + padding
        val coefficients = IntArray(newLength)
        for (index in 0 until newLength) {
            coefficients[index] = 0
        }
        target = coefficients
        val count = num.size - firstNonZero
        while (copyIndex < count) {
            coefficients[copyIndex] = num[firstNonZero + copyIndex]
            copyIndex++
        }
    }

    /**
     * Builds one row per interval between consecutive times, so three times yield two rows. Each
     * row holds one ArcSegment per x,y pair in the interval's start point, running to the matching
     * pair in the end point.
     */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        kind = 1
        val segmentCount = times.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        var lastMode = 1
        var mode = 1
        var index = 0
        while (index < segmentCount) {
            // Mode 0 maps to 3, and 4 and 5 pass through. Modes 1 and 2 also reset the
            // alternation, while any other value keeps the previous mode. With the initial
            // lastMode 1, a run of 3, 3, 3 gives 2, 1, 2.
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // Alternates between the two arc directions.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val next = index + 1
            val end = points[next]
            val startTime = times[index]
            val endTime = times[next]
            val half = start.size / 2
            // The number of pairs rounds up, so a start point of 4 floats gives 2 segments.
            val count = start.size % 2 + half
            val row = arrayOfNulls<ArcSegment>(count)
            for (pointIndex in 0 until count) {
                val x = pointIndex * 2
                val y = x + 1
                row[pointIndex] = ArcSegment(mode, startTime, endTime, start[x], start[y], end[x], end[y])
            }
            segments[index] = row
            index = next
        }
        target = segments
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 5 holds the scope stack read by currentScope and kind 8 holds the request vector
        // used by cancelAll and resumeAll. Both start with capacity 16. Kinds 22 and 28 leave
        // target null, and any kind without its own case gets an empty HashMap.
        when (kind) {
            5 -> {
                target = ArrayDeque<Any>(16)
            }
            6 -> {
                val defaultState = StateDefaults.DEFAULT
                target = StateHolder()
            }
            8 -> {
                target = ObjectVector(arrayOfNulls<PendingRequest>(16))
            }
            22 -> {
            }
            28 -> {
                target = null
            }
            else -> {
                target = HashMap<Any, Any>()
            }
        }
    }

    constructor(text: EditText) {
        kind = 2
        // The kind is fixed to 2, and the EditText is kept only inside the observer.
        target = EditTextObserver(text)
    }
}
