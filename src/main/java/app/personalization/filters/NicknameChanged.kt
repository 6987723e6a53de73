/*
 * Event carrying the typed nickname; a blank value disables the next button.
 */
package app.personalization.filters

data class NicknameChanged(val nickname: String) : FiltersUserEvent
