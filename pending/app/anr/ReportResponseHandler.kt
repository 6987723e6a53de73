package app.anr

import app.util.SdkStackFrameFilter
import crash2.CrashShield
import instrument.InstrumentReport
import org.json.JSONException
import ui.CartOverviewDefaultEvent
import ui.ProductRepository

internal class ReportResponseHandler(
    private val validReports: List<InstrumentReport>,
    private val mode: Int,
) : CartOverviewDefaultEvent {
    override fun onResponse(response: ProductRepository) {
        // Both branches clear reports only on an error-free response whose JSON has success set to
        // true.
        when (mode) {
            // Mode 0 runs under the crash shield of the uploader
            0 -> {
                // While the uploader is marked as crashing, the response is ignored and no report
                // is cleared.
                if (!CrashShield.isCrashing(ReportUploader::class.java)) {
                    try {
                        try {
                            if (response.error == null) {
                                // A null JSON object compares unequal to true, so reports stay
                                // stored; a missing "success" key throws JSONException, which is
                                // suppressed below.
                                if (response.jsonObject?.getBoolean("success") == true) {
                                    validReports.forEach {
                                        SdkStackFrameFilter.clearReport(it.id)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // Suppressed
                        }
                    } catch (e: Throwable) {
                        // Non-JSON failures mark the uploader class in the shield; mode 0 alone
                        // catches these.
                        CrashShield.handle(ReportUploader::class.java, e)
                    }
                }
            }
            else -> {
                // Outside mode 0 only JSONException is caught, so other exceptions reach the
                // caller.
                try {
                    if (response.error == null) {
                        if (response.jsonObject?.getBoolean("success") == true) {
                            validReports.forEach {
                                SdkStackFrameFilter.clearReport(it.id)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Suppressed
                }
            }
        }
    }
}
