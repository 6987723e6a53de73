package cartsuccess

/** What the order success screen asks for; CartSuccessEventHandler turns each into navigation. */
sealed interface CartSuccessEvent {
    data object Categories : CartSuccessEvent
    data object Dashboard : CartSuccessEvent
    data object OrderList : CartSuccessEvent
    data object Register : CartSuccessEvent
    data object Cart : CartSuccessEvent
    data object Terms : CartSuccessEvent
}
