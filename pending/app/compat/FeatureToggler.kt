/*
 * One callback object fills several listener roles, and the constructor value kind chooses what
 * onMessage and onCompleted do; the other callbacks ignore it. onCompleted maps a kind to one
 * feature: a true result switches that feature on, and a false result never switches anything off.
 * Most branches first ask CrashShield whether the target is blocked and hand any Throwable to
 * CrashShield.handleThrowable instead of letting it escape. The window-insets callback keeps a
 * view's bottom padding clear of the system bars and keyboard, and the companion exposes inset
 * sides and the SoC model as static calls.
 */
package app.compat

import android.graphics.Insets
import android.os.Build
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.actions.SdkAction
import app.transport.FailureListener
import app.capture.VideoCaptureCompat
import app.consumers.ResultConsumer
import crash2.CrashShield
import app.diagnostics.SessionLogger
import app.events.SessionEventsListener
import app.events.SessionEventsReporter
import app.files.FileCallback
import app.functions.ResultListener
import app.loaders.LoaderRegistry
import app.log.Logger2
import app.logging.AutoLogging
import app.logging.ErrorGate
import app.monitoring.EventsGate
import app.monitoring.EventsHelper
import app.session.SessionHelper
import app.settings.FeatureRegistry
import app.settings.FetchedSettings
import app.settings.ResultReceiver2
import app.settings.SdkParser
import app.settings.SettingsStore
import app.text.CopyableText
import app.util.FeatureGate
import app.util.PlatformInitializer
import app.util.SessionEvents
import app.util.Subscription
import app.util.ZeroIndexSpec
import com.appsflyer.internal.p_2
import com.facebook.appevents.integrity.a_2
import com.facebook.internal.FeatureManager.Feature
import java.util.concurrent.ExecutorService

/**
 * kind is fixed at construction; onCompleted has branches for 12 to 16 and 25 to 28, onMessage
 * singles out 1, and every other value takes the fallback route in each.
 */
class FeatureToggler(val kind: Int) : CopyableText,
    OnApplyWindowInsetsListener,
    FailureListener,
    ResultConsumer,
    ResultReceiver2,
    ZeroIndexSpec,
    ResultListener {
    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }

    /**
     * t must be a non-null ExecutorService or the cast throws; shutdown lets queued tasks finish
     * but accepts no new ones.
     */
    override fun accept(t: Any?) {
        (t as ExecutorService).shutdown()
    }

    /**
     * A null argument gives null and an empty list gives a new empty ArrayList; anything that is
     * neither a List nor null fails the cast.
     */
    override fun apply(t: Any?): Any? {
        val items = t as List<*>?
        if (items != null) {
            val result = ArrayList<Any?>(items.size)
            val iterator = items.iterator()
            if (iterator.hasNext()) {
                // A first element that is not a VideoCaptureCompat fails this cast with
                // ClassCastException instead.
                iterator.next() as VideoCaptureCompat
                // Mapping an element always dereferences a null value.
                throw NullPointerException()
            }
            return result
        }
        return null
    }

    /**
     * Kind 1 writes to Logger2; every other kind, including the ones onCompleted uses, writes to
     * SessionLogger.
     */
    override fun onMessage(message: String) {
        when (kind) {
            1 -> Logger2.log(message)
            else -> SessionLogger.log(message)
        }
    }

    /**
     * Ignores kind; each call builds a fresh Subscription over the given registry with the default
     * session events.
     */
    override fun build(factory: LoaderRegistry): Subscription = Subscription(factory, SessionEvents.DEFAULT)

    /**
     * Example: FeatureToggler(14) with true sets PlatformInitializer.legacyFeatureEnabled; with
     * false it only references PlatformInitializer, which forces that object's initialization but
     * changes no flag.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            12 -> {
                val sdkInitializer = PlatformInitializer
                // All three checks run only when the result is true and FeatureGate also reports
                // enabled; each pairs a different feature with its own SdkAction code.
                if (enabled && FeatureGate.isEnabled()) {
                    FeatureRegistry.checkFeature(Feature.CrashReport, SdkAction(13))
                    FeatureRegistry.checkFeature(Feature.ErrorReport, SdkAction(14))
                    FeatureRegistry.checkFeature(Feature.AnrReport, SdkAction(15))
                }
            }

            13 -> {
                val sdkInitializer = PlatformInitializer
                // The listener is registered before loadAsync is called, so it is already in the
                // callback list when the load starts; a Throwable from either step goes to
                // CrashShield under SessionEventsReporter.
                if (enabled && !CrashShield.isBlocked(SessionEventsReporter::class.java)) {
                    try {
                        val listener = SessionEventsListener()
                        val settingsStore = SettingsStore
                        SettingsStore.callbacks.add(listener)
                        SettingsStore.loadAsync()
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(SessionEventsReporter::class.java, throwable)
                    }
                }
            }

            14 -> {
                // A false result leaves the flag as it was, since nothing here sets it back to
                // false; kinds 15 and 16 follow the same rule for their own flags.
                if (enabled) PlatformInitializer.legacyFeatureEnabled = true else {
                    val sdkInitializer = PlatformInitializer
                }
            }

            15 -> {
                if (enabled) PlatformInitializer.trackingFeatureEnabled = true else {
                    val sdkInitializer = PlatformInitializer
                }
            }

            16 -> {
                if (enabled) PlatformInitializer.monitoringFeatureEnabled = true else {
                    val sdkInitializer = PlatformInitializer
                }
            }

            25 -> {
                if (enabled && !CrashShield.isBlocked(SessionHelper::class.java)) {
                    try {
                        try {
                            // Exceptions from getting the executor or submitting the task are
                            // dropped by the inner catch; only other Throwables, such as Errors,
                            // reach CrashShield under SessionHelper.
                            val executor = PlatformInitializer.getExecutor()
                            executor.execute(p_2(18))
                        } catch (exception: Exception) {
                            val sdkInitializer = PlatformInitializer
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(SessionHelper::class.java, throwable)
                    }
                }
            }

            26 -> {
                if (enabled) {
                    val autoLogging = AutoLogging
                    if (!CrashShield.isBlocked(AutoLogging::class.java)) {
                        try {
                            // The load is skipped once AutoLogging.enabled is already true, so a
                            // repeated true result does not reload the event names.
                            if (!AutoLogging.enabled) {
                                val instance = AutoLogging
                                if (!CrashShield.isBlocked(instance)) {
                                    try {
                                        // Settings are looked up for the current application id; a
                                        // null result leaves AutoLogging.eventNames untouched.
                                        val settings: FetchedSettings? =
                                            SettingsStore.querySettings(PlatformInitializer.getApplicationId(), false)
                                        if (settings != null) {
                                            val eventArray = settings.eventNames
                                            val blocked = CrashShield.isBlocked(instance)
                                            var eventNames: HashSet<String>? = null
                                            if (!blocked) {
                                                try {
                                                    // Parsing falls back to an empty set when it returns
                                                    // null or throws, so a malformed list ends with no
                                                    // names rather than an error; eventNames stays null
                                                    // only when CrashShield blocks the instance or a
                                                    // non-Exception Throwable escapes the parse.
                                                    eventNames =
                                                        try {
                                                            var parsed = SdkParser.toStringSet(eventArray)
                                                            if (parsed == null) {
                                                                parsed = HashSet()
                                                            }
                                                            parsed
                                                        } catch (exception: Exception) {
                                                            HashSet()
                                                        }
                                                } catch (throwable: Throwable) {
                                                    CrashShield.handleThrowable(instance, throwable)
                                                }
                                            }
                                            AutoLogging.eventNames = eventNames
                                        }
                                    } catch (throwable: Throwable) {
                                        CrashShield.handleThrowable(instance, throwable)
                                    }
                                }
                                // xor true negates isEmpty, so logging turns on only when at least
                                // one event name is stored; this runs even after null settings or
                                // a blocked load, using whatever names were already held. Example:
                                // an empty array parses to an empty set, enabled stays false, and
                                // the next true result loads again.
                                AutoLogging.enabled = (AutoLogging.eventNames.isEmpty() xor true)
                            }
                        } catch (throwable: Throwable) {
                            CrashShield.handleThrowable(AutoLogging::class.java, throwable)
                        }
                    }
                }
            }

            27 -> {
                if (enabled) {
                    val eventsGate = EventsGate
                    if (!CrashShield.isBlocked(EventsGate::class.java)) {
                        try {
                            // Without FileCallback the events helper is disabled and the gate
                            // stays off; otherwise the flag is set before start() is called, so it
                            // already reads true while start runs.
                            if (!FileCallback.isAvailable()) {
                                EventsHelper.disable()
                            } else {
                                EventsGate.enabled.set(true)
                                EventsGate.start()
                            }
                        } catch (throwable: Throwable) {
                            CrashShield.handleThrowable(EventsGate::class.java, throwable)
                        }
                    }
                }
            }

            28 -> {
                if (enabled) {
                    val errorGate = ErrorGate
                    if (!CrashShield.isBlocked(ErrorGate::class.java)) {
                        try {
                            // As with kind 26, rules are loaded only while the gate is off, so a
                            // repeated true result does not reload them.
                            if (!ErrorGate.enabled) {
                                val instance = ErrorGate
                                if (!CrashShield.isBlocked(instance)) {
                                    try {
                                        val settings: FetchedSettings? =
                                            SettingsStore.querySettings(PlatformInitializer.getApplicationId(), false)
                                        if (settings != null) {
                                            val rules = settings.eventRules
                                            // Null settings skip loadRules and leave both rule
                                            // sets as they were.
                                            instance.loadRules(rules)
                                        }
                                    } catch (throwable: Throwable) {
                                        CrashShield.handleThrowable(instance, throwable)
                                    }
                                }
                                // The gate turns on when either rule set has an entry: two primary
                                // rules and no secondary rules give true, while two empty sets
                                // give false and let a later true result try the load again.
                                ErrorGate.enabled = (!ErrorGate.primaryRules.isEmpty() || !ErrorGate.secondaryRules.isEmpty())
                            }
                        } catch (throwable: Throwable) {
                            CrashShield.handleThrowable(ErrorGate::class.java, throwable)
                        }
                    }
                }
            }

            else -> {
                // Every kind not listed above, including 1, lands here; on a true result any
                // Throwable from the two calls is passed to CrashShield instead of propagating.
                if (enabled) {
                    val integrity = a_2.a
                    if (!CrashShield.isBlocked(a_2::class.java)) {
                        try {
                            a_2.b = true
                            a_2.a.a()
                        } catch (throwable: Throwable) {
                            CrashShield.handleThrowable(a_2::class.java, throwable)
                        }
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Bottom padding becomes the larger of the system-bar and keyboard bottoms: a 48px
        // navigation bar with a 300px keyboard gives 300, and with the keyboard hidden the IME
        // inset is 0, giving 48.
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val insets2 = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val bottom: Int = Math.max(insets.bottom, insets2.bottom)
        // The bottom is replaced rather than added to, so repeated inset dispatches don't stack
        // padding; the other three sides keep their current values.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom)
        // The insets go back unchanged and unconsumed, so dispatch to the view's children is not
        // stopped here.
        return windowInsets
    }

    companion object {
        // Static accessors for platform values.
        @JvmStatic
        fun getLeftInset(insets: Insets): Int = insets.left

        @JvmStatic
        fun getSocModel(): String = Build.SOC_MODEL

        @JvmStatic
        fun getTopInset(insets: Insets): Int = insets.top

        @JvmStatic
        fun getRightInset(insets: Insets): Int = insets.right

        @JvmStatic
        fun getBottomInset(insets: Insets): Int = insets.bottom
    }
}
