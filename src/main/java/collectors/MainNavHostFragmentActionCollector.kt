package collectors

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.FragmentResultBus.sendFragmentResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * A screen's one-shot events handed to its fragment (declared nowhere in the first commit; written from its caller, as the
 * pending R8 collector app/chat/FragmentActionCollector does its kind 5): kind 5, the card personalization's saved
 * template, tells the card preview beneath it that its theme changed; kind 24, the template preview's result (a number),
 * goes to the screen that opened it.
 */
class MainNavHostFragmentActionCollector(private val kind: Int, private val target: Fragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 5) target.sendFragmentResult("card_personalization_card_preview_request_key", Bundle.EMPTY)
        if (kind == 24) target.sendFragmentResult("loyalty_template_preview_request_key",
            Bundle().apply { putInt("loyalty_template_preview_result_key", (value as Number).toInt()) })
    }
}
