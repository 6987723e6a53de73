package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.util.CrashReportBuilder
import app.util.SdkStackFrameFilter
import com.appsflyer.internal.p_2
import crash2.CrashShield
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrReporter {
    @JvmField
    val uid: Int = Process.myUid()

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastStackTrace: String = ""

    @JvmField
    val rateLimiter = p_2(13)

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        // Bails out while the shield marks this class as crashing, so a failing report path is not
        // retried on every call.
        if (CrashShield.isCrashing(AnrReporter::class.java)) {
            return
        }
        try {
            // A null list from the manager means no process is in an error state, so nothing is
            // reported.
            manager.processesInErrorState?.forEach {
                if (it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    it.uid == uid
                ) {
                    // Only the main thread's stack is captured, since an ANR means that thread is
                    // blocked.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTraceJson =
                        mainThread.stackTrace.fold(JSONArray()) { acc, ste -> acc.put(ste.toString()) }
                            .toString()
                    // Each distinct main thread stack is reported only once
                    if (stackTraceJson != lastStackTrace &&
                        SdkStackFrameFilter.isSdkThread(mainThread)
                    ) {
                        // Stored before submitting so a repeated ANR with the same stack is
                        // skipped even if submission throws.
                        lastStackTrace = stackTraceJson
                        CrashReportBuilder.create(it.shortMsg, stackTraceJson).submit()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure, including from submit, is handed to the shield instead of propagating
            // to the caller.
            CrashShield.handle(AnrReporter::class.java, e)
        }
    }
}
