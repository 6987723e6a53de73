/*
 * Closes the dialog fragment it wraps when invoked. With variant 0 it first posts an empty result
 * under the key nps_survey_request through FragmentResultBus, so that whoever listens for that key
 * is told.
 */
package app.dornevo

import android.os.Bundle
import app.util.FragmentResultBus
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoDialogFragment

class DorneVoAction(
    private val argbColor: DorneVoDialogFragment,
    private val normativeColor: Int
) : Function1<Unit, Unit> {
    override fun invoke(action: Unit) {
        // Any nonzero value only dismisses and sends no result.
        when (normativeColor) {
            0 -> {
                FragmentResultBus.setFragmentResult(
                    fragment = argbColor,
                    requestKey = "nps_survey_request",
                    result = Bundle.EMPTY
                )
                argbColor.dismiss()
            }

            else -> argbColor.dismiss()
        }
    }
}
