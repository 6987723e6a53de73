package com.renneno.ecommerce.ui.modules.basketball

import com.renneno.ecommerce.data.api.models.BasketballTeam

/**
 * A team's details as the basketball main screen reads them (declared nowhere; written from its
 * calls): the team and its colour (`Color_Green`, `Color_Red`, `Color_Blue`).
 */
data class TeamDetails(
    val team: BasketballTeam,
    val color: String?,
)

/** A team's details: the team itself; no model of this version holds a colour, so it is null. */
val BasketballTeam.teamDetails: TeamDetails?
    get() = TeamDetails(team = this, color = null)

/** A team's short name, which no model of this version holds. */
val BasketballTeam.nameShort: String?
    get() = null
