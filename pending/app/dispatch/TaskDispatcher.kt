/*
 * Packs a target object, two argument slots and an integer kind into one Runnable, so that many
 * unrelated deferred jobs can share a single class. run() switches on kind, casts the three slots
 * to the types that branch expects, and calls into them. Secondary constructors fix the kind for
 * some slot layouts, while the primary constructor lets callers pick any kind. The caller must
 * keep the slot types matched to the chosen kind, or run() fails with a ClassCastException. The
 * dispatcher keeps no state of its own beyond the four values; all shared state lives in the
 * objects held in its slots.
 */
package app.dispatch

import analytics.EventBundler
import analytics.EventLogger
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import androidx.camera.video.internal.encoder.EncodeException
import androidx.concurrent.futures.b_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.n0_2
import audio.Player
import camera.CaptureCallbackBase
import camera.SessionConfig
import camera.SessionConfigBase
import capture.CaptureInfo
import catalog.Catalog
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1wSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1rSDK
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.google.common.collect.ImmutableList
import com.google.firebase.messaging.t_2
import app.config2.AppDependencies
import configresult.ResultHolder
import convert.CaptureConverter
import crash2.CrashShield
import emoji.EmojiHelper
import emoji.FontLoader
import emoji.ImageCallback
import emoji.ImageHelper
import emojisupport.ConfigFactory
import emojisupport.LoadCallback
import encoder.Encoder
import events.Repository
import execution.ExecutionListener
import execution.Token
import frames.Frame
import helpers.Checks
import helpers.WorkIds
import holders.ListenerHolder
import holders.TaskHolder
import http.Call
import http.Callback
import http.Response
import iap.BillingClientWrapper
import iap.BillingClientWrapperWithParams
import iap.LegacyBillingClientWrapper
import iap.ListenerInvocationHandler
import iap.PurchaseAutoLogger
import iap.PurchaseListenerHandler
import iap.PurchaseQueryTask
import iap.ReflectionUtils
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import logging.Logger
import logging.Logger2
import media.Offer
import menu.ActionCallback
import menu.Chooser
import offers.OfferModel
import personalization.ProviderHolder
import app.ui.holder.ExoPlayer
import player.QueueListener
import player.Recorder
import playerstate.Period
import processing.OutputConfig
import provider.ComponentProvider
import render.OutputSurface
import surface.SurfaceListener
import threads.Threads
import transition.EffectsController
import transition.Shell
import workfuture.WorkFuture

/**
 * Holds the four values read by run(): target is the receiver, first and second are arguments, and
 * kind selects the branch. The values are fixed at construction, and nothing checks that they fit
 * the kind.
 */
class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Fixes kind 11, so run() registers the output on the renderer of this processing.Task and
     * settles the completer.
     */
    constructor(processor: processing.Task?, output: OutputSurface?, completer: b_2<Any?>?) :
        this(processor, output, completer, 11)

    /**
     * Same slot layout as the constructor above, but for a compositing.Task, and it fixes kind 14.
     */
    constructor(processor: compositing.Task?, output: OutputSurface?, completer: b_2<Any?>?) :
        this(processor, output, completer, 14)

    /**
     * Fixes kind 21: run() invokes the function into the completer unless the flag has already
     * been set.
     */
    constructor(cancelled: AtomicBoolean?, completer: b_2<Any?>?, function: Function0<*>?) :
        this(cancelled, completer, function, 21)

    /**
     * Message and cause become first and second. The number 29 matches no numbered branch, so
     * run() reaches the else branch and reports an EncodeException to this encoder.
     */
    constructor(encoder: Encoder?, code: Int, message: String?, cause: Throwable?) :
        this(encoder, message, cause, 29)

    /**
     * Stores the callback, info and result in the three slots, under the caller's kind; branches 8
     * and 9 read this layout.
     */
    constructor(
        callback: CaptureCallbackBase?,
        converter: CaptureConverter?,
        info: CaptureInfo?,
        result: Any?,
        kind: Int,
    ) : this(callback, info, result, kind)

    /**
     * Kind 23: waits for the work future, clears the finished work from the processor, and tells
     * every execution listener whether it should be rescheduled.
     */
    private fun onWorkExecuted() {
        val processor = target as androidx.work.impl.a_2
        val future = first as WorkFuture
        val wrapper = second as androidx.work.impl.d_2
        // Defaults to true, so a future that was interrupted or that threw still reports
        // reschedule = true to the listeners.
        var reschedule = true
        try {
            // future.get() blocks until the work finishes; a result of false is passed on to the
            // listeners as false.
            reschedule = future.future.get() as Boolean
        } catch (ex: InterruptedException) {
            // reschedule stays true
        } catch (ex: ExecutionException) {
            // reschedule stays true
        }
        // processor.k serialises access to the processor's maps and to its listener list.
        synchronized(processor.k) {
            val id = WorkIds.idOf(wrapper.a)
            val workSpecId = id.workSpecId
            // Identity check: the entry is removed only if the processor still maps this id to
            // this same wrapper, so a newer wrapper registered under the same id is left in place.
            if (processor.c(workSpecId) === wrapper) {
                processor.b(workSpecId)
            }
            Logger2.get().debug(
                androidx.work.impl.a_2.l,
                androidx.work.impl.a_2::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule,
            )
            // Listeners are called while the lock is still held, in list order, each with the same
            // id and reschedule value.
            for (listener in processor.j as ArrayList<ExecutionListener>) {
                listener.onExecuted(id, reschedule)
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> MappedLiveData.update(
                target as h0_2,
                first as MappedLiveData,
                second as n0_2<Any?>,
            )
            1 -> AFa1tSDK.g(
                target as AFa1tSDK,
                first as Context,
                second as Intent?,
            )
            2 -> AFd1wSDK.a(
                target as AFd1wSDK,
                first as Throwable,
                second as String?,
            )
            3 -> AFj1rSDK.e(
                target as AFj1rSDK,
                first as AFi1aSDK,
                second as Runnable?,
            )
            // Kind 4: the finally block signals the completion helper even when handleIntent
            // throws, so anything waiting on it is always released.
            4 -> {
                val t = target as com.google.firebase.messaging.g_2
                val intent = first as Intent
                val completion = second as TaskCompletionHelper
                try {
                    t.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            // Kind 5: target is a Ref whose element must already hold a BillingClientWrapper. It
            // queries subscription purchases unless CrashShield has flagged PurchaseAutoLogger,
            // and any throwable is reported to CrashShield instead of propagating.
            5 -> {
                val billingClientWrapper = target as Ref.ObjectRef<*>
                val billingClientVersion = first as BillingClientVersion
                val context = second as Context
                if (!CrashShield.isObjectCrashing(PurchaseAutoLogger::class.java)) {
                    try {
                        (billingClientWrapper.element as BillingClientWrapper).queryPurchases(
                            IAPProductType.SUBS,
                            PurchaseQueryTask(billingClientVersion, context, 1),
                        )
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(PurchaseAutoLogger::class.java, th)
                    }
                }
            }
            // Kind 6: queries purchases by reflection on the legacy billing client. The result
            // listener is a dynamic proxy that implements listenerClass and forwards calls to a
            // PurchaseListenerHandler.
            6 -> {
                val wrapper = target as LegacyBillingClientWrapper
                val listenerClass = wrapper.listenerClass
                val iaPproductType = first as IAPProductType
                val runnable = second as Runnable
                if (!CrashShield.isObjectCrashing(LegacyBillingClientWrapper::class.java)) {
                    try {
                        val classLoader: ClassLoader? = listenerClass.classLoader
                        val clazz = arrayOf<Class<*>>(listenerClass)
                        // The proxy is built from listenerClass's own class loader, so that the
                        // billing library sees an instance of its listener interface.
                        val proxy = Proxy.newProxyInstance(
                            classLoader,
                            clazz,
                            PurchaseListenerHandler(wrapper, iaPproductType, runnable),
                        )
                        val billingClientClass = wrapper.billingClientClass
                        val queryMethod = wrapper.queryMethod
                        var billingClient: Any? = null
                        // If the wrapper is flagged, or its billingClient getter throws,
                        // billingClient stays null, and the reflective query below is still
                        // attempted with a null receiver.
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                billingClient = wrapper.billingClient
                            } catch (th: Throwable) {
                                CrashShield.handleThrowable(wrapper, th)
                            }
                        }
                        // Passes the product type's d value together with the proxy to the query
                        // method; any failure is handed to CrashShield for
                        // LegacyBillingClientWrapper.
                        ReflectionUtils.invoke(billingClientClass, billingClient, queryMethod, iaPproductType.d, proxy)
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(LegacyBillingClientWrapper::class.java, th)
                    }
                }
            }
            // Kind 7: works like kind 6, but the query takes a parameters object built by
            // reflection, and the proxy's handler receives the product type and the runnable as an
            // array.
            7 -> {
                val wrapper = target as BillingClientWrapperWithParams
                val listenerClass = wrapper.listenerClass
                val iaPproductType = first as IAPProductType
                val runnable = second as Runnable
                if (!CrashShield.isObjectCrashing(BillingClientWrapperWithParams::class.java)) {
                    try {
                        val classLoader: ClassLoader? = listenerClass.classLoader
                        val clazz = arrayOf<Class<*>>(listenerClass)
                        val proxy = Proxy.newProxyInstance(
                            classLoader,
                            clazz,
                            ListenerInvocationHandler(wrapper, arrayOf<Any?>(iaPproductType, runnable)),
                        )
                        val billingClientClass = wrapper.billingClientClass
                        val queryMethod = wrapper.queryMethod
                        var params: Any? = null
                        var billingClient: Any? = null
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                billingClient = wrapper.billingClient
                            } catch (th: Throwable) {
                                CrashShield.handleThrowable(wrapper, th)
                            }
                        }
                        val paramsBuilderClass = wrapper.paramsBuilderClass
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                // Builds the parameters in three reflective steps: a static call
                                // to newBuilderMethod (hence the null receiver), then
                                // setProductTypeMethod with d, then buildMethod. A failure at any
                                // step leaves params null.
                                params = ReflectionUtils.invoke(
                                    paramsBuilderClass,
                                    ReflectionUtils.invoke(
                                        paramsBuilderClass,
                                        ReflectionUtils.invoke(wrapper.paramsClass, null, wrapper.newBuilderMethod),
                                        wrapper.setProductTypeMethod,
                                        iaPproductType.d,
                                    ),
                                    wrapper.buildMethod,
                                )
                            } catch (th: Throwable) {
                                CrashShield.handleThrowable(wrapper, th)
                            }
                        }
                        // Runs even when params or billingClient is null; the outer catch reports
                        // failures for BillingClientWrapperWithParams.
                        ReflectionUtils.invoke(billingClientClass, billingClient, queryMethod, params, proxy)
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(BillingClientWrapperWithParams::class.java, th)
                    }
                }
            }
            // Kinds 8 and 9 convert the stored CaptureInfo on the calling thread and then report
            // success or failure to the callback.
            8 -> (target as CaptureCallbackBase).onCompleted(
                CaptureConverter.convert(first as CaptureInfo),
                second as results.CaptureResult,
            )
            9 -> (target as CaptureCallbackBase).onFailed(
                CaptureConverter.convert(first as CaptureInfo),
                second as AppDependencies,
            )
            // Kind 10: starts a floating action mode on the context menu's view and stores the
            // returned mode in field h.
            10 -> {
                val contextMenu = target as androidx.compose.foundation.text.contextmenu.internal.a_2
                val item = first as menu.Item
                val chooser = second as Chooser
                val actionMode: ActionMode? = contextMenu.a.startActionMode(
                    ActionCallback(item),
                    ActionMode.TYPE_FLOATING,
                )
                contextMenu.h = actionMode

                // Close the Chooser if the ActionMode was not created.
                if (actionMode == null) {
                    chooser.close()
                }
            }
            // Kind 11: the completer succeeds with null once the output is registered. A
            // RuntimeException fails the completer instead; other throwables propagate out of
            // run().
            11 -> {
                val processor = target as processing.Task
                val output = first as OutputSurface?
                val v = second as b_2<Any?>
                try {
                    processor.renderer.registerOutput(output)
                    v.b(null)
                } catch (t: RuntimeException) {
                    v.d(t)
                }
            }
            // Kind 12: runs exactly one of the two runnables, depending on whether the task has
            // already been released at the moment this executes.
            12 -> {
                val processor = target as processing.Task
                val onReleased = first as Runnable
                val action = second as Runnable
                if (processor.isReleased) {
                    onReleased.run()
                } else {
                    action.run()
                }
            }
            // Kind 13 hands an output config and a map entry, either of which may be null, to
            // t_2.s.
            13 -> (target as t_2).s(
                first as OutputConfig?,
                second as Map.Entry<*, *>?,
            )
            // Kind 14: the compositing counterpart of kind 11, with the same completer rules.
            14 -> {
                val processor = target as compositing.Task
                val output = first as OutputSurface?
                val v = second as b_2<Any?>
                try {
                    processor.renderer.registerOutput(output)
                    v.b(null)
                } catch (t: RuntimeException) {
                    v.d(t)
                }
            }
            // Kind 15: the compositing counterpart of kind 12.
            15 -> {
                val processor = target as compositing.Task
                val onReleased = first as Runnable
                val action = second as Runnable
                if (processor.isReleased) {
                    onReleased.run()
                } else {
                    action.run()
                }
            }
            // Kind 16: loads the emoji font on the given executor. Any failure, including the
            // missing-provider exception below, reaches the catch, which notifies the callback and
            // shuts the executor down.
            16 -> {
                val helper = target as ImageHelper
                val callback = first as LoadCallback
                val threadPoolExecutor = second as ThreadPoolExecutor
                try {
                    val fontInfo = ConfigFactory.create(helper.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = fontInfo.loader as FontLoader
                    // The executor is assigned under the loader's lock before load() is called, so
                    // the loader already has it when loading starts.
                    synchronized(fontLoader.lock) { fontLoader.executor = threadPoolExecutor }
                    (fontInfo.loader as EmojiHelper).load(ImageCallback(callback, threadPoolExecutor))
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    threadPoolExecutor.shutdown()
                }
            }
            // Kind 17: logs a personalization assignment once for each variant and choiceId pair,
            // and does nothing when no analytics logger is available.
            17 -> {
                val holder = target as ProviderHolder
                val variantName = first as String
                val result = second as ResultHolder
                val repository = holder.repository
                val analyticsLogger =
                    (repository.analyticsProvider as ComponentProvider).get() as EventLogger? ?: return
                val personalizationGroups = result.personalizationMetadata
                // Both JSON collections must have at least one entry; for example, an empty
                // configs object skips all logging even when metadata exists.
                if (personalizationGroups.length() >= 1 && result.configs.length() >= 1) {
                    val personalizationMeta: JSONObject? =
                        personalizationGroups.optJSONObject(variantName)
                    if (personalizationMeta != null) {
                        val choiceId = personalizationMeta.optString("choiceId")

                        // An absent choiceId yields an empty string from optString, and no events
                        // are logged in that case.
                        if (!choiceId.isEmpty()) {
                            // Prevent the experiment-specific analytics from being logged more than once.
                            synchronized(repository.loggedChoices) {
                                // If loggedChoices already maps this variant to the same choiceId,
                                // the method returns; a different choiceId replaces the stored one
                                // and is logged.
                                if (choiceId == (repository.loggedChoices as Map<*, *>).get(variantName)) {
                                    return
                                }

                                (repository.loggedChoices as MutableMap<String, String>).put(variantName, choiceId)
                            }
                            val personalizationAnalyticsBundle = Bundle()
                            personalizationAnalyticsBundle.putString(
                                "arm_key",
                                variantName,
                            )
                            personalizationAnalyticsBundle.putString(
                                "arm_value",
                                result.configs.optString(variantName),
                            )
                            personalizationAnalyticsBundle.putString(
                                "personalization_id",
                                personalizationMeta.optString("personalizationId"),
                            )
                            // armIndex falls back to -1 when the metadata has no usable value.
                            personalizationAnalyticsBundle.putInt(
                                "arm_index",
                                personalizationMeta.optInt("armIndex", -1),
                            )
                            personalizationAnalyticsBundle.putString(
                                "group",
                                personalizationMeta.optString("group"),
                            )
                            val eventBundler = analyticsLogger as EventBundler
                            // Two events are sent in order: the assignment details first, then a
                            // short event that carries only the choiceId.
                            eventBundler.logEvent("fp", "personalization_assignment", personalizationAnalyticsBundle)
                            val activateAnalyticsBundle = Bundle()
                            activateAnalyticsBundle.putString("_fpid", choiceId)
                            eventBundler.logEvent("fp", "_fpc", activateAnalyticsBundle)
                        }
                    }
                }
            }
            // Kind 18: refreshes the offer model from the catalog's queue and then updates its
            // timelines from the player.
            18 -> {
                val queueListener = target as QueueListener
                val catalogEntry = first as Catalog
                val readingPeriod = second as Offer?
                val eventRepository = queueListener.repository
                val queue: ImmutableList<*> = catalogEntry.queue()
                val model = eventRepository.offerModel
                // The !! operators throw if the repository has no player state, or if the queue is
                // non-empty but no reading offer was passed.
                val state = eventRepository.playerState!!
                model.queue = ImmutableList.u(queue)
                if (!queue.isEmpty()) {
                    // The first queue item becomes the playing offer; an empty queue leaves both
                    // playing and reading untouched.
                    model.playing = queue.get(0) as Offer
                    model.reading = readingPeriod!!
                }
                // The current offer is recomputed only when none is set yet, using the state,
                // queue, playing offer and period.
                if (model.current as Offer? == null) {
                    model.current = OfferModel.findCurrent(
                        state,
                        model.queue as ImmutableList<*>,
                        model.playing as Offer?,
                        model.period as Period?,
                    )
                }
                model.updateTimelines((state as ExoPlayer).currentTimeline())
            }
            // Kind 19: first must be a Pair of an Int and an optional Offer, which are forwarded
            // with the load data to the owner's analytics repository.
            19 -> {
                val pair = first as Pair<*, *>
                val loadData = second as media.Item?
                val listener = (target as Recorder).owner.analytics as Repository
                listener.onLoadEvent(pair.first as Int, pair.second as Offer?, loadData)
            }
            // Kinds 20 and 21: nothing happens once the flag is set, so a cancelled job never
            // invokes its function. Otherwise the function's return value completes the completer,
            // and any throwable fails it.
            20 -> {
                val atomicBoolean = target as AtomicBoolean
                val completer = first as b_2<Any?>
                val callable = second as Function0<*>

                if (atomicBoolean.get()) {
                    return
                }

                try {
                    val result = callable.invoke()
                    completer.b(result)
                } catch (e: Throwable) {
                    completer.d(e)
                }
            }
            21 -> run {
                val atomicBoolean = target as AtomicBoolean
                val completer = first as b_2<Any?>
                val callable = second as Function0<*>

                if (atomicBoolean.get()) {
                    return@run
                }

                try {
                    val result = callable.invoke()
                    completer.b(result)
                } catch (e: Throwable) {
                    completer.d(e)
                }
            }
            // Kind 22: flushes and releases the audio track, then in finally posts a follow-up
            // task with the frame to the handler, but only while the handler's looper thread is
            // alive.
            22 -> {
                val audioTrack = target as AudioTrack
                val looper = first as Handler
                val frame = second as Frame?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    if (looper.looper.thread.isAlive) {
                        looper.post(jobs.Task(10, frame))
                    }
                    // Every release decrements the shared count under Player.releaseLock. When the
                    // count reaches zero, the shared executor is shut down and cleared; for
                    // example, if two releases are pending, only the second one shuts it down.
                    synchronized(Player.releaseLock) {
                        Player.releaseCount--
                        if (Player.releaseCount == 0) {
                            Player.releaseExecutor!!.shutdown()
                            Player.releaseExecutor = null
                        }
                    }
                }
            }
            // Kept in a separate method because it needs several locals, a blocking wait and a
            // lock.
            23 -> onWorkExecuted()
            // Kind 24: forwards the token and logger, either of which may be null, to the holder's
            // processor through method f.
            24 -> {
                val context = first as Token?
                val extras = second as Logger?
                val holder = target as TaskHolder
                (holder.processor as androidx.work.impl.a_2).f(context, extras)
            }
            // Kind 25: ends the view's transition in its container, then marks the shell complete
            // on its effects controller.
            25 -> {
                val container = target as ViewGroup
                val view = first as View?
                val shell = second as Shell
                container.endViewTransition(view)
                (shell.state.controller as EffectsController).complete(shell)
            }
            // Kind 26: must run on the main thread, and checkState fails otherwise. It sets the
            // cancelled flag first, then drops the listener from both the state's listener list
            // and the pending collection.
            26 -> {
                val cancelled = target as AtomicBoolean
                val container: SessionConfigBase = first as SessionConfig
                val tVar = second as SurfaceListener?
                Checks.checkState(
                    "Surface update cancellation should only occur on main thread.",
                    Threads.isMainThread(),
                )

                cancelled.set(true)
                (container.state.listeners as ArrayList<Any?>).remove(tVar)
                container.pending.remove(tVar)
            }
            // Kind 27: a call cancelled before this runs is reported as a failure with an
            // IOException whose message is Canceled, and the response is not delivered.
            27 -> {
                val holder = target as ListenerHolder
                val request = first as Callback
                val response = second as Response?
                val call = holder.call as Call
                if (call.delegate.isCanceled()) {
                    request.onFailure(call, IOException("Canceled"))
                } else {
                    request.onResponse(call, response)
                }
            }

            // Kind 28: reports the stored throwable, which may be null, as the call's failure.
            28 -> {
                val request = first as Callback
                val e = second as Throwable?
                request.onFailure((target as ListenerHolder).call as Call, e)
            }
            else -> (target as Encoder).onError(EncodeException(first as String?,
                second as Throwable?))
        }
    }
}
