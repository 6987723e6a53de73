package military

/** What the military form sends its view model (declared nowhere, written from the view model's handler). */
interface MilitaryEvent

object RetryClicked : MilitaryEvent

data class SpecialForceSelected(val specialForce: String) : MilitaryEvent

object FirstAgreementToggled : MilitaryEvent

object SecondAgreementToggled : MilitaryEvent

object TermsClicked : MilitaryEvent

object NextClicked : MilitaryEvent
