package common

import javax.inject.Inject

/** Injected into the newer InPost screen, which calls nothing of it (declared nowhere). */
class CartInpostNavigator @Inject constructor()
