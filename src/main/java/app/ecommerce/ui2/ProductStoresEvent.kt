package app.ecommerce.ui2

/** What the stores screen hands its view model (written from ProductStoresEventHandler and the screen). */
interface ProductStoresEvent {
    /** A location is asked for; nothing handles it in this version. */
    object RequestLocationPermission : ProductStoresEvent
}

object Retry : ProductStoresEvent
/** A guest's SIGN UP. */
object OpenRegistration : ProductStoresEvent
object OpenStoresMap : ProductStoresEvent
