package productdialogs

/** Marker of the fragment component that injects ProductDeliveryDelayBottomDialog (its analytics). */
interface ProductDeliveryDelayBottomDialogInjector
