package navigation

/** The later store choice's way back to the older delivery step (declared nowhere; written from its view model). */
object CartShowroomDirections {
    fun actionToCartDelivery(pointSaved: Boolean) = CartDeliveryDirection(pointSaved)
}
