package com.renneno.ecommerce.ui.modules.account.composables

import app.compose.lambdas.DayModel
import calendar.DaySlot
import com.renneno.ecommerce.data.api.models.CalendarEvent

// The names under which the account's events calendar reads the API's calendar event and day (CalendarEvent, DayModel).

val CalendarEvent.type: String? get() = calendarKind
val CalendarEvent.badgeStartColor: String? get() = gradientColor1
val CalendarEvent.badgeEndColor: String? get() = gradientColor2
val CalendarEvent.badgeTextColor: String? get() = fontColor
val CalendarEvent.link: String? get() = queryLink
/** The event's push campaign (its "remind me"). */
val CalendarEvent.note: String? get() = campaignId

val DayModel.isInactive: Boolean get() = isGrayedOut
val DayModel.events: List<DaySlot> get() = badges.filterIsInstance<DaySlot>()
