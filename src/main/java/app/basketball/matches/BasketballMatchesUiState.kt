/*
 * Screen state made of a loading flag and the match items to list.
 */
package app.basketball.matches

data class BasketballMatchesUiState(
  val isLoading: Boolean,
  val items: List<BasketballMatchesItem>
)
