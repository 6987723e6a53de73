/*
 * Pairs one basketball match with its round, which may be null.
 */
package app.basketball.matches

import com.renneno.ecommerce.data.api.models.BasketballMatch
import com.renneno.ecommerce.data.api.models.BasketballRound

data class BasketballMatchesItem(
  val match: BasketballMatch,
  val round: BasketballRound?,
)
