package actions

import basketball.BasketballScheduleState

/** An R8 click holder; [index] 3 (the only one the build calls, the schedule's rounds arrow) sends the state's arrow click. */
class IndexedAction(val index: Int, val captured: Any) : () -> Unit {
    override fun invoke() {
        (captured as BasketballScheduleState).onArrowClick()
    }
}
