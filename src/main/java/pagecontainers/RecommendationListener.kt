package pagecontainers

/** Takes the tap on a recommended product by its place in the list (written from its caller, the older dashboard's RecommendationPositionAction). */
interface RecommendationListener {
    fun onItemClick(position: Int)
}
