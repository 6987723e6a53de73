package ui

/** What the loyalty military form sends its view model (declared nowhere, written from the view model's handler). */
sealed interface LoyaltyMilitaryEvent {
    object BackClicked : LoyaltyMilitaryEvent
    data class NameChanged(val name: String) : LoyaltyMilitaryEvent
    object FirstCheckboxToggled : LoyaltyMilitaryEvent
    object SecondCheckboxToggled : LoyaltyMilitaryEvent
    data class RegulationChanged(val checked: Boolean) : LoyaltyMilitaryEvent
    object SpecialForcesClicked : LoyaltyMilitaryEvent
    object NextClicked : LoyaltyMilitaryEvent
}
