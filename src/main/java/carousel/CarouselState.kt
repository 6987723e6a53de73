package carousel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A coupon carousel's scroll state, written from its caller (`couponCarouselSettle`): whether the carousel is at rest.
 */
class CarouselState {
    val isIdle: MutableState<Boolean> = mutableStateOf(true)
}
